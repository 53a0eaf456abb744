package unnamed;

import cn.zhui.client2715364.view.WeShopShopHomeView;

/**
 * List item pair.
 */
public final class ShopItemPair {
    /** List item info. of left side */
    public ItemInfo first;

    /** List item info. of right side */
    public ItemInfo second;

    /**
     * The argument is not stored. first and second are set by the caller, and second may be null.
     */
    public ShopItemPair(WeShopShopHomeView WeShopShopHomeView) {
    }
}
