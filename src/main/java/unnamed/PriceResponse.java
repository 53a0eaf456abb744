package unnamed;

/**
 * The reply of the price request: the freight to the receiver and the coupon's discount.
 */
public final class PriceResponse {
	public HtmlResult status;
	public PriceOption freight;
	/** null when no coupon applies. */
	public PriceOption coupon;

	public PriceResponse(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		freight = new PriceOption(node.getElement("Freight"));
		if (node.getElement("Coupon") != null) coupon = new PriceOption(node.getElement("Coupon"));
	}
}
