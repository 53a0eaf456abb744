/*
 * Holds the two products shown in one PairAdapter row. The view passed to the constructor is not
 * kept.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class PairItem {
    public ItemInfo first;
    public ItemInfo second;

    public PairItem(final WeShopPersonalCenterView view) {
	super();
    }
}
