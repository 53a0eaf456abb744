// Stand-in for the Baidu map SDK's engine (com.baidu.mapapi.BMapManager), which no registry here
// serves: it checks no key and starts nothing; init reports to its listener only what it can tell
// on this device: with no active network, onGetNetworkState with the network error.
package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BMapManager {
	/** The error that onGetNetworkState reports when there is no network. */
	private static final int ERROR_NETWORK_CONNECT = 2;
	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) listener.onGetNetworkState(ERROR_NETWORK_CONNECT);
		return true;
	}
}
