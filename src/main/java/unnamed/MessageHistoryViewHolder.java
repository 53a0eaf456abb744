/*
 * Holds the four child views of a message row, so recycled rows skip the lookups; the constructor
 * argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

public final class MessageHistoryViewHolder {
	ImageView avatar;
	TextView timeView;
	TextView contentView;
	ImageView infoButton;

	MessageHistoryViewHolder(WeShopMessageHistroyListView paramWeShopMessageHistroyListView) {
	}
}
