/*
 * Both callbacks log the error code. A network-state callback always shows the map error toast,
 * while a permission-state callback shows it and sets MyApplication.instance.mapAuthorized to
 * false only for a nonzero code.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2715364.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

// 百度地图引擎的通用监听器，提示网络和授权错误
public final class MapGeneralListener implements MKGeneralListener {
	@Override
	public final void onGetNetworkState(int error) {
		ApiClient.logDebug("MyGeneralListener", "onGetNetworkState error is " + error);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int error) {
		ApiClient.logDebug("MyGeneralListener", "onGetPermissionState error is " + error);
		// A zero code leaves mapAuthorized unchanged; nothing here sets it back to true.
		if (error != 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.mapAuthorized = false;
		}
	}
}
