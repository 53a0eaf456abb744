package unnamed;

import java.io.Serializable;

import cn.zhui.client2715364.view.ActionView;

/**
 * The item of a single-item order: the product, its sku and unit price, the quantity bought and
 * the stock, and the seller's user ids.
 */
public final class OrderItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public long productId;
	public long skuId;
	public String title;
	public NamedValue price;
	public int quantity;
	public int stock;
	public long payUserId;
	public long userId;

	OrderItem(ResponseNode node) {
		productId = node.getInt("ItemID");
		skuId = node.getInt("SkuID");
		title = node.getString("Title");
		price = new NamedValue((ActionView) null, "Price", node.getString("Price"));
		quantity = node.getInt("BuyCount");
		stock = node.getInt("Stock");
		payUserId = node.getInt("PayUserID");
		userId = node.getInt("UserID");
	}
}
