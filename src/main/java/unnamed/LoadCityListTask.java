/*
 * Fetches the city list off the main thread after AddressAddClickListener shows the progress
 * dialog. A failed status posts AddressErrorToastTask to the handler. A success either opens
 * BaseActivity for a result with a city-picker action, or posts AddressPostTask to the handler.
 * Every path, including an exception, dismisses the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopReceiverAddressAddView;

final class LoadCityListTask implements Runnable {
	final AddressAddClickListener listener;
	
	LoadCityListTask(AddressAddClickListener listener){
		this.listener = listener;
	}
	
	public final void run() {
		try {
			CityListResult resp = ApiClient.fetchCityList(WeShopReceiverAddressAddView.getActivity(this.listener.view), 1);
			if (!resp.status.success) {
				WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new AddressErrorToastTask(this, resp));
				listener.view.progressDialog.dismiss();
			} else {
				// The picker starts at level 0 with the same request code that
				// CityPickResultListener checks. Otherwise the address post runs on the handler.
				if (resp.needsCityPicker) {
					Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.listener.view), BaseActivity.class);
					Bundle bundle = new Bundle();
					// The whole response travels as a Serializable extra, so CityListResult has to
					// implement Serializable, and the picker reads it back under "cityListInfo".
					bundle.putSerializable("cityListInfo", resp);
					bundle.putInt("level", 0);
					intent.putExtras(bundle);
					ActionItem actionItem = new ActionItem();
					actionItem.actionType = 200005;
					intent.putExtra("ActionItem", actionItem);
					WeShopReceiverAddressAddView.getActivity(this.listener.view).startActivityForResult(intent, 60234);
				} else {
					WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new AddressPostTask(this));
				}
				listener.view.progressDialog.dismiss();
			}
		} catch (Exception e) {
			 listener.view.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
