/*
 * Adapts a list of ListRow entries to a list view in which every row is one image, as wide as the
 * list and half the screen width tall. The count and the item come straight from the data list,
 * and the id is the position. Each row's picture is fetched by the activity's image loader from
 * the URL that ApiClient builds out of the entry's imageUrl.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.CListView;

/**
 * The rows of a list that has image rows instead of items: one full-width image each.
 */
public final class RowAdapter extends BaseAdapter {
	public ArrayList data;
	private final BaseActivity activity;

	public RowAdapter(CListView view, BaseActivity activity, int style, ArrayList data) {
		this.activity = activity;
		this.data = data;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds a new ImageView on every call rather than reusing convertView, and casts the entry at
	 * position to ListRow.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = new ImageView(activity);
		// Width -1 is MATCH_PARENT. The height is half the screen width, so a 1080-pixel-wide
		// screen gives rows 540 pixels tall.
		image.setLayoutParams(new AbsListView.LayoutParams(-1, activity.screenWidth / 2));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((ListRow) data.get(position)).imageUrl, 0, 0), image,
				activity.placeholderImage, 0, 0, null, 0);
		return image;
	}
}
