// Stand-in for the Baidu map SDK's engine listener (com.baidu.mapapi.MKGeneralListener): the
// engine's network and permission messages.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
