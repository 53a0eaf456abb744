package unnamed;

/**
 * The reply of the single-item order submit: the new order's trade id and whether it is to be paid.
 */
public final class ItemSubmitResult {
	public HtmlResult status;
	public boolean needPay;
	public long tid;

	public ItemSubmitResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		needPay = node.getBoolean("NeedPay");
		tid = Long.parseLong(node.getString("TID").equals("") ? "0" : node.getString("TID"));
	}
}
