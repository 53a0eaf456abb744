/*
 * Supplies a list of ListItem entries to a ListView. getCount, getItem and getItemId read the
 * public data list by position. getView builds a new row on every call and never reuses
 * convertView; the row has an optional image beside a title stacked over a description.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.CListView;

/**
 * The rows of a list's items: image, title and description; a tap opens the item's default
 * action, else its first.
 */
public final class ItemAdapter extends BaseAdapter {
	/**
	 * Every element must be a ListItem, because getView casts to it.
	 */
	public ArrayList data;
	private final BaseActivity activity;

	public ItemAdapter(CListView view, BaseActivity activity, int style, ArrayList data) {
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

	public View getView(int position, View convertView, ViewGroup parent) {
		final ListItem item = (ListItem) data.get(position);
		LinearLayout row = new LinearLayout(activity);
		row.setPadding(16, 12, 16, 12);
		// The image name must not be null. An empty name adds no image view, so the text block
		// starts at the row's padding.
		if (!item.image.equals("")) {
			ImageView image = new ImageView(activity);
			row.addView(image, new LinearLayout.LayoutParams(96, 96));
			// The view size and the image size requested from the URL both use 96 by 96.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.image, 96, 96), image, activity.placeholderImage, 96, 96, null, 0);
		}
		LinearLayout texts = new LinearLayout(activity);
		texts.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(activity);
		title.setText(item.title);
		title.setTextSize(17);
		texts.addView(title);
		TextView description = new TextView(activity);
		description.setText(item.description);
		// An empty description is GONE, so it takes no space under the title.
		description.setVisibility(item.description.equals("") ? View.GONE : View.VISIBLE);
		texts.addView(description);
		row.addView(texts);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A tap on an item with no default action does nothing.
				if (item.defaultAction() != null) ActionDispatcher.dispatch(activity, item.defaultAction(), null);
			}
		});
		return row;
	}
}
