/*
 * Refreshes the address detail page when the edit page returns result 10001 for request 60234. It
 * stores the returned ReceiverInfo as the page's receiver and fills the text views, splitting
 * fullAddress back into the province, city, district and street parts that
 * AddReceiverClickListener joined with spaces.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.view.WeShopReceiverAddressDetailView;

/**
 * 收货地址详细页面返回数据处理
 * @class DetailResultListener
 *
 */
public final class DetailResultListener implements ActivityResultListener {

	/** 设置收货地址详细信息Activity */
	private WeShopReceiverAddressDetailView detailView;

	/**
	 * 构造函数
	 * @param detailView 设置收货地址详细信息Activity
	 */
	public DetailResultListener(WeShopReceiverAddressDetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent i) {
		if (requestCode == 60234 && resultCode == 10001) {
			ReceiverInfo info = (ReceiverInfo) i.getSerializableExtra("ReceiverInfo");
			WeShopReceiverAddressDetailView.setReceiver(detailView, info);
			// 省、市、区之后的部分都属于详细地址
			String[] sections = info.fullAddress.split(" ", 4);
			WeShopReceiverAddressDetailView.getProvinceView(detailView).setText(sections[0]);
			WeShopReceiverAddressDetailView.getCityView(detailView).setText(sections[1]);
			WeShopReceiverAddressDetailView.getDistrictView(detailView).setText(sections[2]);
			WeShopReceiverAddressDetailView.getAddressView(detailView).setText(sections[3]);
			WeShopReceiverAddressDetailView.getNameView(detailView).setText(info.receiverName);
			WeShopReceiverAddressDetailView.getMobileView(detailView).setText(info.mobileNumber);
			WeShopReceiverAddressDetailView.getPostCodeView(detailView).setText(info.postCode);
		}
	}

}
