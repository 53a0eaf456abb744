/*
 * Caches the views of one main_tab_feed_grid_item row, including the status icon and the image
 * strip, so FeedAdapter can rebind a recycled type 4 row from its tag. The view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.component.LayoutImageView;
import cn.zhui.client2715364.component.RoundImageView;
import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class ImageFeedViewHolder {
    RoundImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView tagText;
    TextView descriptionText;
    LinearLayout linkLayout;
    View divider;
    ImageView statusIcon;
    LayoutImageView imageList;

    ImageFeedViewHolder(final WeShopPersonalCenterView view) {
	super();
    }
}
