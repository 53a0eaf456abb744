/*
 * Feeds a grid of category titles from a list of ActionItem objects, one row per entry with its
 * position as id. Each row colors its title by whether its index equals the grid view's selected
 * index and picks an icon by action type. Each row also gets a CategoryClickListener that tells
 * the grid which category was picked and redraws it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.CListGridView;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {
	private ArrayList categories;
	private LayoutInflater inflater;
	/**
	 * Package-visible so CategoryClickListener can reach the grid to select a category and refresh
	 * it.
	 */
	final CListGridView gridView;
	
	public CategoryAdapter(CListGridView gridView, ArrayList arrayList) {
		this.gridView = gridView;
		this.categories = arrayList;
		// The inflater comes from the grid's own context, so rows are inflated in the same context
		// as the grid they fill.
		this.inflater = (LayoutInflater) CListGridView.getContext(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override public final int getCount() {
		return this.categories.size();
	}
	
	@Override public final Object getItem(int i) {
		return this.categories.get(i);
	}
	
	@Override public final long getItemId(int i) {
		return i;
	}
	
	@Override public final View getView(int i, View view, ViewGroup viewGroup) {
		CategoryHolder categoryHolder;
		ActionItem actionItem = (ActionItem) this.categories.get(i);
		// A null entry gets no setup, and the view passed in is returned as it is, which may be
		// null.
		if (actionItem != null) {
			// A reused view without a tag is not treated as a row from this adapter; a fresh
			// layout is inflated and its holder is stored as the tag.
			if (view == null || view.getTag() == null) {
				categoryHolder = new CategoryHolder(this);
				view = this.inflater.inflate(R.layout.grid_category_item, null);
				categoryHolder.nameView = (TextView) view.findViewById(R.id.tvGridCategoryItemText);
				categoryHolder.iconView = (ImageView) view.findViewById(R.id.ivGridCategoryIcon);
				view.setTag(categoryHolder);
			} else {
				categoryHolder = (CategoryHolder) view.getTag();
			}
			// Color is set on every bind, not only on inflate, because a reused row may still
			// carry the selected color from another position.
			if (CListGridView.getSelectedIndex(this.gridView) == i) {
				categoryHolder.nameView.setTextColor(this.gridView.getResources().getColor(R.color.CategorySelectedColor));
			} else {
				categoryHolder.nameView.setTextColor(this.gridView.getResources().getColor(R.color.CategoryNormalColor));
			}
			// Type 10 shows an arrow and type 11 a check. Any other type clears the icon a recycled
			// row already had.
			if (actionItem.actionType == 10) {
				categoryHolder.iconView.setImageResource(R.drawable.chk_green_arrow);
			} else if (actionItem.actionType == 11) {
				categoryHolder.iconView.setImageResource(R.drawable.chk_green_check);
			} else {
				categoryHolder.iconView.setImageDrawable(null);
			}
			categoryHolder.nameView.setText(actionItem.title);
			// A new listener is made on each bind, so a reused row's click refers to the item it
			// now shows.
			categoryHolder.nameView.setOnClickListener(new CategoryClickListener(this, actionItem));
		}
		return view;
	}
}
