/*
 * Caches the left and right container, image, title and price views of one shop_item_pair row, so
 * PairAdapter can rebind a recycled row from its tag. The view is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class PairViewHolder {
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    ImageView leftImage;
    ImageView rightImage;
    TextView leftTitle;
    TextView rightTitle;
    TextView leftPrice;
    TextView rightPrice;

    PairViewHolder(final WeShopPersonalCenterView view) {
	super();
    }
}
