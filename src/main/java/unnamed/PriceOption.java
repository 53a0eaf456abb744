package unnamed;

import cn.zhui.client2715364.view.ActionView;

/**
 * The options of a price part (freight or coupon) and the one chosen.
 */
public final class PriceOption {
	public int count;
	public NamedValue selected;

	PriceOption(ResponseNode node) {
		count = node.getInt("Count");
		if (node.getElement("Selected") != null) selected = new NamedValue((ActionView) null, node.getElement("Selected").getString("Name"), node.getElement("Selected").getString("Value"));
	}
}
