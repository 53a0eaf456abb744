/*
 * Recomputes the total price when the quantity changes: the picker's quantity times the unit
 * price, to two decimals, prefixed with the currency symbol. The int argument is not read; a
 * quantity of 3 at 12.5 shows the symbol followed by 37.50.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class PriceChangeListener implements QuantityChangeListener {

	private WeShopDetailPageView view;
	
	public PriceChangeListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onQuantityChanged(int price) {
		WeShopDetailPageView.getPriceText(view).setText(WeShopDetailPageView.getDetail(view).product.currency.symbol + String.format("%.2f", WeShopDetailPageView.getQuantityPicker(view).getQuantity() * WeShopDetailPageView.getUnitPrice(view)));
	}

}
