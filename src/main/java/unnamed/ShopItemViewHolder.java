package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2715364.view.WeShopShopHomeView;

/**
 * List item view holder.
 */
public final class ShopItemViewHolder {
    /** Left foreground */
    LinearLayout contentLayout;

    /** Left container */
    RelativeLayout leftContainer;

    /** Left image */
    ImageView leftImage;

    /** Left title */
    TextView leftTitle;

    /** Left price */
    TextView leftPrice;

    /** Right container */
    RelativeLayout rightContainer;

    /** Right foreground */
    LinearLayout extraLayout;

    /** Right image */
    ImageView rightImage;

    /** Right title */
    TextView rightTitle;

    /** Right price */
    TextView rightPrice;

    /**
     * Built once per inflated row and kept as that row's tag, so recycled rows skip findViewById.
     */
    ShopItemViewHolder(WeShopShopHomeView WeShopShopHomeView) {
    }
}
