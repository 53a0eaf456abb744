/*
 * Grid of product thumbnails over the product list taken from the grid view. Cells are square
 * MyGridImageView objects at the grid's item size, centered without scaling. Each bind loads the
 * product image URL built for that width and sets a ProductClickListener that reloads the grid for
 * that product.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.MyGridImageView;
import cn.zhui.client2715364.view.CListGridView;

import java.util.ArrayList;

public final class ProductGridAdapter extends BaseAdapter {
	ArrayList items;
	private BaseActivity activity;
	/**
	 * Package-visible so ProductClickListener can reach the grid it reloads.
	 */
	final CListGridView gridView;
	
	public ProductGridAdapter(CListGridView gridView, BaseActivity activity) {
		this.gridView = gridView;
		this.items = CListGridView.getProducts(gridView);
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
		ProductItem productItem;
		if (view == null) {
			// Read here only for the null check that decides whether a cell is built; it is read
			// again below for both paths.
			productItem = (ProductItem) this.items.get(i);
			if (productItem == null) {
				return null;
			}
			cell = new MyGridImageView(this.activity, true);
			cell.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(this.gridView), CListGridView.getItemSize(this.gridView)));
			cell.setAdjustViewBounds(false);
			cell.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			cell = (MyGridImageView) view;
		}
		productItem = (ProductItem) this.items.get(i);
		// Only a width goes to the URL builder and a height of 0 to the loader, unlike the photo
		// grid, which passes the item size for both.
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, productItem.imageUrl, CListGridView.getItemSize(this.gridView)), cell, this.activity.placeholderImage, CListGridView.getItemSize(this.gridView), 0, null, 0);
		cell.setClickable(true);
		// A new listener on each bind keeps a reused cell tied to the product it now shows.
		cell.setOnClickListener(new ProductClickListener(this, productItem));
		return cell;
	}
}
