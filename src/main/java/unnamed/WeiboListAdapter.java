/*
 * Shows a mixed list of reply posts and footer items as plain TextViews. getView checks each
 * item's class: a footer row shows its text and asks the page view to load the next page when
 * tapped, and any other item is read as a WeiboDetailContent and shown as one line of author and
 * text.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeiboDetailPageView;

import java.util.List;

/**
 * A post's reposts or comments: each row shows its author and text; the footer row, while more
 * pages remain, loads the next page.
 */
public final class WeiboListAdapter extends BaseAdapter {
	private WeiboDetailPageView view;
	private BaseActivity activity;
	public List items;

	public WeiboListAdapter(WeiboDetailPageView view, BaseActivity activity, List items) {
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
		// Every row this adapter makes is a TextView, so a recycled row can be cast back and
		// reused.
		TextView row = convertView == null ? new TextView(activity) : (TextView) convertView;
		row.setPadding(16, 16, 16, 16);
		Object item = items.get(position);
		if (item instanceof WeiboListFooterItem) {
			row.setText(((WeiboListFooterItem) item).text);
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					WeiboDetailPageView.loadNextPage(view);
				}
			});
		} else {
			WeiboDetailContent reply = (WeiboDetailContent) item;
			// A reply by "A" with text pieces "hi" and " all" reads "A: hi all"; without an author
			// only the joined pieces show.
			StringBuilder text = new StringBuilder(reply.user == null ? "" : reply.user.name + ": ");
			for (WeiboTextItem textItem : reply.textItems) text.append(textItem.text);
			row.setText(text);
			// A recycled row may still carry a footer's next-page click, so reply rows clear it.
			row.setOnClickListener(null);
		}
		return row;
	}
}
