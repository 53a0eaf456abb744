/*
 * Binds the chat history rows of a message history view, drawing the user's own messages and other
 * people's messages from two different layouts. An item with id 0 is the load-more row rather than
 * a message, and tapping it starts loading the next, older page. Message rows are recycled through
 * a MessageHistoryViewHolder tag. They are rebound in full on each call, including avatar, text,
 * time and click listeners.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageHistoryAdapter extends BaseAdapter {
	final WeShopMessageHistroyListView owner;
	BaseActivity activity;
	ArrayList items;
	private LayoutInflater inflater;
	private int typeSelf = 0;
	private int typeOther = 1;
	private int avatarSize;

	public MessageHistoryAdapter(WeShopMessageHistroyListView view,
			BaseActivity paramBaseActivity, ArrayList paramArrayList) {
		this.owner = view;
		this.activity = paramBaseActivity;
		this.items = paramArrayList;
		this.inflater = LayoutInflater.from(paramBaseActivity);
		// Avatar side in pixels for 48 dp, used both as the requested image size and as the
		// display size.
		this.avatarSize = DensityUtil.dipToPx(this.activity, 48.0F);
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

	/**
	 * With getViewTypeCount returning 2, the list recycles rows only within a type, which keeps
	 * the own and other layouts apart.
	 */
	public final int getItemViewType(int position) {
		MessageHistoryItem item = (MessageHistoryItem) this.items.get(position);
		int type = typeSelf;
		if (!(item.isSelf)) {
			type = typeOther;

		}
		return type;
	}

	public final int getViewTypeCount() {
		return 2;
	}

	public final View getView(int position, View convertView,
			ViewGroup paramViewGroup) {
		MessageHistoryItem item = (MessageHistoryItem) this.items
				.get(position);
		if (item.id != 0L) {
			MessageHistoryViewHolder holder;
			// A row without a tag is a load-more row and cannot hold a message, so a new row is
			// inflated in its place.
			if ((convertView != null) && (convertView.getTag() != null)) {
				holder = (MessageHistoryViewHolder) convertView.getTag();
			} else {
				holder = new MessageHistoryViewHolder(this.owner);
				View view;
				if (item.isSelf) {
					view = View.inflate(this.activity, 2130903164, null);
				} else
					view = View.inflate(this.activity, 2130903165, null);

				holder.timeView = (TextView) view.findViewById(2131296723);

				holder.avatar = (ImageView) view.findViewById(2131296724);
				view.findViewById(2131296725);
				holder.contentView = (TextView) view.findViewById(2131296726);
				view.findViewById(2131296727);
				holder.infoButton = ((ImageView) view.findViewById(2131296728));

				view.setTag(holder);
				convertView = view;
			}
			// Rebinding also happens for recycled rows, so a reused row never keeps the avatar of
			// the message it showed before.
			this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(
					this.activity, item.avatar, this.avatarSize, this.avatarSize),
					holder.avatar, this.activity.defaultAvatar, this.avatarSize,
					this.avatarSize, null, 0);
			holder.avatar.setOnClickListener(new MessageHistoryItemClickListener(
					this, item));
			if ((item.content != null) && !item.content.equals("")) {
				holder.contentView.setVisibility(0);
				// Message text is capped at half the screen width; for example, a 1080 px screen
				// gives 540 px.
				holder.contentView.setMaxWidth(this.activity.screenWidth * 1 / 2);
				holder.contentView.setText(item.content);
			} else {
				holder.contentView.setVisibility(8);
			}
			// An empty time was blanked by MessageHistoryRefreshRunnable for being close to the
			// last time shown, so the time view is hidden.
			if (item.time.equals("")) {
				holder.timeView.setVisibility(8);
			} else {
				holder.timeView.setVisibility(0);
				holder.timeView.setText(item.time);
			}
			// User id 0 has no profile to open, so the info button is hidden and gets no new
			// listener.
			if (item.userId == 0L) {
				holder.infoButton.setVisibility(8);
			} else {
				holder.infoButton.setVisibility(0);
				holder.infoButton
						.setOnClickListener(new MessageHistoryImageClickListener(
								this, item));
			}
		} else if (convertView == null || convertView.getTag() != null || !(WeShopMessageHistroyListView.isLoading(this.owner))) {
			// "Load more" row shown above the oldest loaded message; while loading, a recycled
			// load-more row (one without a holder) is kept as it is
			convertView = this.inflater.inflate(2130903093, null);
			convertView.findViewById(2131296322).setVisibility(0);
			convertView.findViewById(2131296497).setVisibility(8);
			convertView.findViewById(2131296512).setVisibility(8);
			convertView.findViewById(2131296500).setVisibility(8);
			convertView.findViewById(2131296501).setVisibility(8);
			convertView.findViewById(2131296499).setVisibility(8);
			convertView.findViewById(2131296464).setVisibility(8);
			convertView.setOnClickListener(new MessageHistoryLoadMoreListener(
					this));
		}
		return convertView;
	}
}
