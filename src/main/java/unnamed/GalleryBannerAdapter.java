/*
 * Supplies banner images for a CListGalleryView. Each position becomes an ImageView sized to the
 * gallery's image width and height. The activity's image loader fills it from a sized image URL,
 * and the view is made clickable to open its row. The item list is taken from the gallery once, at
 * construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryBannerAdapter extends BaseAdapter
{
	final CListGalleryView gallery;
	ArrayList items;
	private BaseActivity activity;

	GalleryBannerAdapter(CListGalleryView clistgalleryview, BaseActivity baseactivity)
	{
		super();
		gallery = clistgalleryview;
		items = CListGalleryView.getBannerItems(clistgalleryview);
		activity = baseactivity;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		return (long)i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		ImageView imageview = null;
		if(view == null)
		{
			ListRow row = (ListRow)items.get(i);
			// A null row with no view to recycle yields null and no image view.
			if(row == null)
				return imageview;
			imageview = new ImageView(activity);
			imageview.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)));
			imageview.setAdjustViewBounds(false);
			// CENTER scaling shows the image unscaled in the middle of the fixed-size cell.
			imageview.setScaleType(ImageView.ScaleType.CENTER);
		} else
		{
			imageview = (ImageView)view;
		}
		ListRow row = (ListRow)items.get(i);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, row.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)), imageview, activity.placeholderImage, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery), null, 0);
		imageview.setClickable(true);
		// A fresh listener on each bind keeps a recycled view tied to its current row.
		imageview.setOnClickListener(new GalleryBannerClickListener(this, row));
		return imageview;
	}
}
