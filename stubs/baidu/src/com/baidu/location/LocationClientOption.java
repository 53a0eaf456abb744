// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location): whether the
// client asks GPS or the network.
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}
}
