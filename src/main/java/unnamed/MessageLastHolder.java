/*
 * Row view holder for a last-message list row with icon, name, time, content and count views; the
 * constructor's argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.view.WeShopMessageLastListView;

public final class MessageLastHolder {

	ImageView icon;
	TextView nameText;
	TextView timeText;
	TextView contentText;
	TextView countText;

	MessageLastHolder(WeShopMessageLastListView view) {}
}
