/*
 * Square image grid over the photo list taken from the grid view when the adapter is built. Each
 * cell is a MyGridImageView sized to the grid's item size; every bind loads its photo at that size
 * through the activity's image loader and sets a PhotoClickListener for its ListItem.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.MyGridImageView;
import cn.zhui.client2715364.view.CListGridView;

import java.util.ArrayList;

public final class PhotoGridAdapter extends BaseAdapter {
	ArrayList items;
	BaseActivity activity;
	private CListGridView gridView;
	
	public PhotoGridAdapter(CListGridView gridView, BaseActivity activity) {
		this.gridView = gridView;
		this.items = CListGridView.getPhotos(gridView);
		this.activity = activity;
	}
	
	@Override public final int getCount() {
		return this.items.size();
	}
	
	@Override public final Object getItem(int i) {
		return this.items.get(i);
	}
	
	@Override public final long getItemId(int i) {
		return i;
	}
	
	@Override public final View getView(int i, View view, ViewGroup viewGroup) {
		MyGridImageView cell;
		ListItem photoItem = (ListItem) this.items.get(i);
		// A null item yields no cell only when there is no view to reuse.
		if (view == null) {
			if (photoItem == null) {
				return null;
			}
			cell = new MyGridImageView(this.activity, true);
			cell.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(this.gridView), CListGridView.getItemSize(this.gridView)));
			cell.setAdjustViewBounds(false);
		} else {
			cell = (MyGridImageView) view;
		}
		// The image is requested and loaded at the item size in both directions to match the cell,
		// e.g. an item size of 200 asks for a 200 by 200 image.
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, photoItem.image, CListGridView.getItemSize(this.gridView), CListGridView.getItemSize(this.gridView)), cell, this.activity.placeholderImage, CListGridView.getItemSize(this.gridView), CListGridView.getItemSize(this.gridView), null, 0);
		cell.setClickable(true);
		// The listener is replaced on every bind so a reused cell acts on the photo it now shows.
		cell.setOnClickListener(new PhotoClickListener(this, photoItem));
		return cell;
	}
}
