/*
 * Feeds the city picker list from a list of CityItem entries, building or reusing one row view per
 * position. Each row gets a background chosen from the page's level and its position, plus a new
 * CityItemTouchListener and CityItemClickListener bound to that position. Both listeners read the
 * same level and activity through this adapter's cityView field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2715364.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * 显示城市数据列表的Adapter
 * @class CityListAdapter
 *
 */
public final class CityListAdapter extends BaseAdapter {
	/** 设置选择城市页的Activity */
	final WeShopSelectCityView cityView;
	
	/** 城市列表 */
	public ArrayList cities = new ArrayList();	
	/** 布局管理器 */
	private LayoutInflater inflater;
		  
	/**
	 * 构造函数	
	 * @param cityView 设置选择城市页的Activity
	 * @param context 绘图上下文
	 * @param cities 城市列表
	 */
	public CityListAdapter(WeShopSelectCityView cityView, Context context, ArrayList cities){
		this.cityView = cityView;
		// The list is kept as passed, so the adapter shows whatever the caller's list holds;
		// getView casts each entry to CityItem.
		this.cities = cities;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A null entry skips all setup and returns convertView as given, which may itself be null.
		final CityItem item = (CityItem) cities.get(position);
		if (item != null) {
			CityViewHolder holder = null;
			// A recycled view is reused only when its tag is a CityViewHolder; any other view is
			// replaced by a newly inflated row.
			if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CityViewHolder)) {
				holder = new CityViewHolder(this);
				convertView = this.inflater.inflate(2130903197, null);
				holder.textView = (TextView) convertView.findViewById(2131296933);
				convertView.setTag(holder);
			} else {
				holder = (CityViewHolder) convertView.getTag();
			}
			// An empty name clears the text, so a recycled row does not keep the previous city's name.
			if (!item.name.equals("")) {
				holder.textView.setText(item.name);
			} else {
				holder.textView.setText("");
			}
			
			// Listeners are replaced on every bind because a recycled row may now show a different
			// position.
			convertView.setOnTouchListener(new CityItemTouchListener(this, position));
			// Level 2 marks positions 0 and 1, level 1 marks position 0, and all other rows get
			// the plain background; CityItemTouchListener repeats this choice when a touch ends.
			switch (WeShopSelectCityView.getLevel(cityView)) {
			case 2:
				if (position == 0) {
					convertView.setBackgroundResource(2131230811);
				} else if (position == 1) {
					convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(cityView).getString(2131230811).replace("#ff", "#7f")));
				} else {
					convertView.setBackgroundResource(2131230810);
				}
				break;
			case 1:
				if (position == 0) {
					convertView.setBackgroundResource(2131230811);
				} else {
					convertView.setBackgroundResource(2131230810);
				}
				break;
			default:
				convertView.setBackgroundResource(2131230810);
				break;
			}
			convertView.setOnClickListener(new CityItemClickListener(this, position));
		}
		return convertView;
	}
}
