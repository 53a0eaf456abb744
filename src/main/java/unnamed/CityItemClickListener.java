/*
 * Handles a tap on one row of the city picker by comparing the row position with the page's
 * current level. Rows at or past the level either start a background CityResolveRunnable (levels
 * below 2) or, at level 2, add the tapped city to the selected list and finish the activity with
 * it. Row 1 below the level only closes the page, and row 0 does the same but first sets result
 * 10001 when the level is 2.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2715364.view.WeShopSelectCityView;

/**
 * 处理城市列表行的点击事件
 * @class CityItemClickListener
 *
 */
final class CityItemClickListener implements View.OnClickListener {
	/** 城市列表适配器 */
	final CityListAdapter adapter;
	/** 当前城市在列表中的位置 */
	final int position;

	/**
	 * 构造函数
	 * @param adapter 城市列表适配器
	 * @param position 当前城市在列表中的位置
	 */
	CityItemClickListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopSelectCityView.getProgressDialog(adapter.cityView).show();	
		// E.g. at level 2, positions 0 and 1 take the branches below and positions from 2 onward
		// take this one; at level 0 every position takes this one.
		if (position >= WeShopSelectCityView.getLevel(adapter.cityView)) {
        	if (WeShopSelectCityView.getLevel(adapter.cityView) < 2) {
        		// CityResolveRunnable closes the progress dialog once its lookup is over.
        		new Thread(new CityResolveRunnable(this)).start();
        		return;
        	} else {
        		// The selected list goes back under the key preCity with result 10000, the code
        		// CitySelectResultListener forwards so an enclosing picker finishes too.
        		WeShopSelectCityView.getSelectedCities(adapter.cityView).add(adapter.cities.get(position));
    			Intent intent = new Intent();
    			Bundle bundle = new Bundle();
    			bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getSelectedCities(adapter.cityView));
    			intent.putExtras(bundle);
    			WeShopSelectCityView.getActivity(adapter.cityView).setResult(10000, intent);
    			WeShopSelectCityView.getActivity(adapter.cityView).finish();
        	}
		} else if (position == 1) {
			WeShopSelectCityView.getActivity(adapter.cityView).finish();
		} else if (position == 0) {
			if (WeShopSelectCityView.getLevel(adapter.cityView) == 2) {
				WeShopSelectCityView.getActivity(adapter.cityView).setResult(10001);
			}
			WeShopSelectCityView.getActivity(adapter.cityView).finish();
		}
		// Reached on every path except the level-below-2 branch, which returns early.
		WeShopSelectCityView.getProgressDialog(adapter.cityView).dismiss();
		
	}
}
