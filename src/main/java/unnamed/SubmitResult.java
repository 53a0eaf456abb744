package unnamed;

/**
 * The reply of the cart-order submit: the new orders' trade ids and whether they are to be paid.
 */
public final class SubmitResult {
	public HtmlResult status;
	public boolean needPay;
	public String tradeIds;

	public SubmitResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		needPay = node.getBoolean("NeedPay");
		tradeIds = node.getString("TIDs");
	}
}
