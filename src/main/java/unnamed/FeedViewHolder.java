/*
 * Caches the views of one main_tab_feed_item row, so FeedAdapter can rebind a recycled row from
 * the row's tag without searching again. The view passed to the constructor is not kept.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.component.RoundImageView;
import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class FeedViewHolder {
    RoundImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView tagText;
    TextView descriptionText;
    LinearLayout contentLayout;
    View divider;
    LinearLayout imageContainer;
    ImageView imageView;

    FeedViewHolder(final WeShopPersonalCenterView view) {
	super();
    }
}
