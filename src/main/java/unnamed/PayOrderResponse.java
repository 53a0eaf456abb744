package unnamed;

/**
 * The server's answer to a pay request: the signed order string for the payment service and the
 * key that checks the signature of the service's result.
 */
public final class PayOrderResponse {
	public HtmlResult status;
	public String payInfo;
	public String signKey;
	/** The result that the pay screen gives its caller when it ends (PaylistActivity). */
	public int resultCode;

	public PayOrderResponse(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		payInfo = node.getString("PayInfo");
		signKey = node.getString("SignKey");
	}
}
