/*
 * Holds a WeShopMyOrderView and forwards an OrderGroup to its showOrder method.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopMyOrderView;

public class OrderViewHolder
{

	public final WeShopMyOrderView orderView;

	public OrderViewHolder(final WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}


	public void showOrder(final OrderGroup order) {
		orderView.showOrder(order);
	}
}
