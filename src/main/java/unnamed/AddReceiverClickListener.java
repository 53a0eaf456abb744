/*
 * Checks the add-address form when its save button is clicked, copies the field texts into the
 * page's shared receiver object, then starts a background submit. The checks run in a fixed order:
 * region ids, address, name, mobile, post code. The first check that fails shows a short toast and
 * stops, so the later fields are never copied. When all pass, it shows the page's progress dialog
 * and hands itself to a SubmitReceiverTask on a new thread, which reaches the filled receiver
 * through this listener's addView.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2715364.view.WeShopReceiverAddressAddView;

/**
 * 添加收货地址中保存的事件响应
 * @class AddReceiverClickListener
 *
 */
public final class AddReceiverClickListener implements View.OnClickListener {

	/** 设置监听页面 */
	final WeShopReceiverAddressAddView addView;

	/**
	 * 构造函数
	 * @param addView 设置监听页面
	 */
	public AddReceiverClickListener(WeShopReceiverAddressAddView addView) {
		// The page whose fields, receiver object and dialogs every step reads; SubmitReceiverTask
		// and the failure reports reach the page through this field.
		this.addView = addView;
	}

	@Override
	public final void onClick(View v) {
		// A zero province, city or district id means that region part has no value yet, and any
		// one of them being zero blocks the save.
		if (WeShopReceiverAddressAddView.getReceiver(addView).provinceId == 0 
				|| WeShopReceiverAddressAddView.getReceiver(addView).cityId == 0 
				|| WeShopReceiverAddressAddView.getReceiver(addView).districtId == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), 2131165595, Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (WeShopReceiverAddressAddView.getAddressEdit(addView).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), 2131165596, Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Each required field is copied only after its own emptiness check passes, so a check that
		// fails later leaves the earlier fields already written into the receiver.
		WeShopReceiverAddressAddView.getReceiver(addView).address = WeShopReceiverAddressAddView.getAddressEdit(addView).getText().toString();
		if (WeShopReceiverAddressAddView.getNameEdit(addView).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), 2131165597, Toast.LENGTH_SHORT).show();
			return;
		}
		
		WeShopReceiverAddressAddView.getReceiver(addView).receiverName = WeShopReceiverAddressAddView.getNameEdit(addView).getText().toString();
		if (WeShopReceiverAddressAddView.getMobileEdit(addView).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), 2131165598, Toast.LENGTH_SHORT).show();
			return;
		}
		
		WeShopReceiverAddressAddView.getReceiver(addView).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(addView).getText().toString();
		if (WeShopReceiverAddressAddView.getPostCodeEdit(addView).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), 2131165599, Toast.LENGTH_SHORT).show();
			return;
		}
		
		WeShopReceiverAddressAddView.getReceiver(addView).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(addView).getText().toString();
		// Area code, phone number and extension have no check and are copied even when empty.
		WeShopReceiverAddressAddView.getReceiver(addView).areaCode = WeShopReceiverAddressAddView.getAreaCodeEdit(addView).getText().toString();
		WeShopReceiverAddressAddView.getReceiver(addView).phoneNumber = WeShopReceiverAddressAddView.getPhoneEdit(addView).getText().toString();
		WeShopReceiverAddressAddView.getReceiver(addView).phoneExt = WeShopReceiverAddressAddView.getPhoneExtEdit(addView).getText().toString();
		// Joined with single spaces as province, city, district, street address;
		// DetailResultListener splits it back at the first three spaces, e.g. "A B C 5 Main St"
		// gives "A", "B", "C" and "5 Main St".
		WeShopReceiverAddressAddView.getReceiver(addView).fullAddress = WeShopReceiverAddressAddView.getProvinceView(addView).getText() + " " 
			+ WeShopReceiverAddressAddView.getCityView(addView).getText() + " " 
			+ WeShopReceiverAddressAddView.getDistrictView(addView).getText() + " " 
			+ WeShopReceiverAddressAddView.getReceiver(addView).address;
		WeShopReceiverAddressAddView.getReceiver(addView).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(addView);
		// Shown here and dismissed by SubmitReceiverTask once the request finishes or throws.
		addView.progressDialog.show();
		
		new Thread(new SubmitReceiverTask(this)).start();
	}
	
}
