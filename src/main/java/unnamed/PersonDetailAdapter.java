/*
 * Feeds a list view with one plain TextView per ActionItem in the given list, and tapping a row
 * dispatches that item on the activity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.PersonDetailPageView;

import java.util.List;

/**
 * The rows of the person's list: each row is an action, shown by its title, that a tap opens.
 */
public final class PersonDetailAdapter extends BaseAdapter {
	private PersonDetailPageView view;
	private BaseActivity activity;
	/**
	 * A raw list, so every element must be an ActionItem or the cast in getView fails.
	 */
	private List items;

	public PersonDetailAdapter(PersonDetailPageView view, BaseActivity activity, List items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row, which must be a TextView since every row this adapter makes is
		// one.
		TextView row = convertView == null ? new TextView(activity) : (TextView) convertView;
		final ActionItem item = (ActionItem) items.get(position);
		row.setPadding(16, 16, 16, 16);
		row.setText(item.title);
		// A fresh listener is set on each bind, so a recycled row never keeps an earlier item's
		// action.
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActionDispatcher.dispatch(activity, item, null);
			}
		});
		return row;
	}
}
