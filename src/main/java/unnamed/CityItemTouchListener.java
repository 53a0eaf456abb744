/*
 * Gives a city row a pressed colour on touch down and puts back its level-dependent background on
 * any later action other than a move. The restore repeats the background choice in
 * CityListAdapter.getView, so the two must change together.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2715364.view.WeShopSelectCityView;

/**
 * 城市列表行触摸事件处理
 * @class CityItemTouchListener
 *
 */
final class CityItemTouchListener implements View.OnTouchListener {
	/** 城市列表适配器 */
	private CityListAdapter adapter;
	/** 城市在列表中的位置 */
	private int position;

	/**
	 * 构造函数
	 * @param adapter 城市列表适配器
	 * @param position 城市在列表中的位置
	 */
	CityItemTouchListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
        // Move events keep the pressed colour; up, cancel and every other action fall through to
        // the restore.
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
        	v.setBackgroundColor(v.getResources().getColor(2131230812));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
        	
        } else {
        	switch (WeShopSelectCityView.getLevel(adapter.cityView)) {
        	case 2:
        		if (position == 0) {
        			v.setBackgroundResource(2131230811);
        		} else if (position == 1) {
        			// When the colour string starts with "#ff", that alpha is replaced by "#7f",
        			// giving the same colour at about half opacity, e.g. "#ff3366cc" becomes
        			// "#7f3366cc".
        			v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(2131230811).replace("#ff", "#7f")));
        		} else {
        			v.setBackgroundResource(2131230810);
        		}
        		break;
        	case 1:
        		if (position == 0) {
        			v.setBackgroundResource(2131230811);
        		} else {
        			v.setBackgroundResource(2131230810);
        		}	
        		break;
        		default:
        			v.setBackgroundResource(2131230810);
        			break;
        	}
        }
      // Returning false leaves the event unconsumed, so the row's click listener still gets the
      // tap.
      return false;
	}
}
