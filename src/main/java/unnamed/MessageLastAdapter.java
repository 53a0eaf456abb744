/*
 * Adapter for the list of latest conversations, one row per conversation with avatar, name, unread
 * count, last message text and time. It extends BaseListAdapter, overrides getItemView, and keeps
 * its own reference to the same list it passes to the base class. MessageLastRefreshRunnable
 * appends later pages to that list. Rows are built once and recycled through a MessageLastHolder
 * tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class MessageLastAdapter extends BaseListAdapter {
	BaseActivity activity;
	private WeShopMessageLastListView owner;
	private LayoutInflater inflater;
	private List items;

	public MessageLastAdapter(WeShopMessageLastListView view,
			BaseActivity paramBaseActivity, AdapterConfig paramAdapterConfig,
			List paramList) {
		super(paramBaseActivity, paramAdapterConfig, paramList);
		this.owner = view;
		this.activity = paramBaseActivity;
		this.inflater = LayoutInflater.from(paramBaseActivity);
		this.items = paramList;

	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getItemView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		MessageLastItem item = (MessageLastItem) this.items.get(paramInt);
		// An item with id 0 is not bound, and the view passed in is returned untouched.
		if (((MessageLastItem) this.items.get(paramInt)).id != 0L) {
			MessageLastHolder holder;
			if ((paramView != null) && (paramView.getTag() != null)) {
				holder = (MessageLastHolder) paramView.getTag();
			} else {
				paramView = this.inflater.inflate(2130903181, null);
				holder = new MessageLastHolder(this.owner);
				holder.icon = ((ImageView) paramView.findViewById(2131296354));
				holder.nameText = ((TextView) paramView.findViewById(2131296851));
				holder.countText = ((TextView) paramView.findViewById(2131296852));
				holder.contentText = ((TextView) paramView.findViewById(2131296854));
				holder.timeText = ((TextView) paramView.findViewById(2131296853));
				paramView.setTag(holder);
			}

			holder.nameText.setText(item.name);
			// Zero hides the badge but keeps its space; counts above 99 are capped, so 150 shows
			// 99+ and 7 shows 7.
			if (item.unreadCount == 0) {
				holder.countText.setVisibility(4);
			} else {
				holder.countText.setVisibility(0);
				if (item.unreadCount > 99)
					holder.countText.setText("99+");
				else {
					holder.countText.setText("" + item.unreadCount);
				}
			}
			holder.contentText.setText(item.content);
			// Cleared first, so a recycled row never shows the time of the conversation it showed.
			holder.timeText.setText("");
			try {
				// The server time is parsed and reformatted on each bind. When it is missing or
				// unparsable, the time text stays empty.
				if ((item.time != null) && (!item.time.equals("")))
					holder.timeText.setText(WeShopMessageLastListView
							.getOutputDateFormat(this.owner)
							.format(WeShopMessageLastListView
									.getInputDateFormat(this.owner)
									.parse(item.time)));
			} catch (ParseException localParseException) {
				localParseException.printStackTrace();
			}
			// The avatar is requested with width and height 0 and no default image.
			this.activity.imageLoader
					.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.avatar, 0, 0),
							holder.icon, 0, 0, null, 0);
			// A new listener is set on each bind, so a recycled row's click is tied to the item it
			// shows now.
			paramView.setOnClickListener(new MessageLastItemClickListener(this,
					item));
		}
		return paramView;
	}
}
