/*
 * Fills the detail page's favorite grid with the names of the users who favorited the product, one
 * text row per FavoriteUser in the list, with positions doubling as ids.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2715364.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * The users who marked an item as a favourite, by name, on its detail page.
 */
public final class FavoriteUserAdapter extends BaseAdapter {
	private WeShopDetailPageView view;
	/**
	 * The list is held, not copied; the favorite runnables change the product's list and then
	 * build a new adapter over it.
	 */
	private ArrayList items;

	public FavoriteUserAdapter(WeShopDetailPageView view, ArrayList items) {
		this.view = view;
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The platform's one-line row has a TextView as its root, which the cast below relies
			// on; a recycled row only gets its text reset.
			convertView = LayoutInflater.from(WeShopDetailPageView.getActivity(this.view)).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(((FavoriteUser) this.items.get(position)).name);
		return convertView;
	}
}
