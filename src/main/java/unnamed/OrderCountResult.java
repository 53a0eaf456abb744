/*
 * Parses one response node into its status and five order counts, one per order state, each read
 * as an integer from the child value of the same name.
 */
package unnamed;

/**
 * The counts of the user's orders in each state.
 */
public final class OrderCountResult {
	public HtmlResult status;
	public int unpaidCount;
	public int unshippedCount;
	public int unreceivedCount;
	public int unratedCount;
	public int refundCount;

	public OrderCountResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		unpaidCount = node.getInt("Unpaid");
		unshippedCount = node.getInt("Unshipped");
		unreceivedCount = node.getInt("Unreceived");
		unratedCount = node.getInt("Unrated");
		refundCount = node.getInt("Refund");
	}
}
