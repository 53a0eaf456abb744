/*
 * Passes a nested city picker's result back through this picker for request code 60234. Result
 * 10000 is forwarded with its data and the page finishes, result 10001 only finishes it, so a
 * chain of pickers closes together; other codes are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.view.WeShopSelectCityView;

/**
 * 选择地址页面返回处理
 * @class CitySelectResultListener
 *
 */
public final class CitySelectResultListener implements ActivityResultListener {
	/** 设置选择城市页的Activity */
	private WeShopSelectCityView cityView;

	/**
	 * 构造函数
	 * @param cityView 设置选择城市页的Activity
	 */
	public CitySelectResultListener(WeShopSelectCityView cityView) {
		this.cityView = cityView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ( requestCode == 60234 && resultCode == 10000) {
			WeShopSelectCityView.getActivity(cityView).setResult(10000, data);
			WeShopSelectCityView.getActivity(cityView).finish();
		} else if (requestCode == 60234 && resultCode == 10001) {
			WeShopSelectCityView.getActivity(cityView).finish();
		}
	}

}
