/*
 * Handles a click on the address-add view by showing that view's progress dialog and then starting
 * LoadCityListTask on a new thread to fetch the city list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;
	
	public AddressAddClickListener(WeShopReceiverAddressAddView view){
		this.view = view;
	}
	
	public final void onClick(View v) {
		this.view.progressDialog.show();
		new Thread(new LoadCityListTask(this)).start();
	}
}
