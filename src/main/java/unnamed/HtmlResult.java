package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The StatusInfo part of a server reply: whether the request succeeded, its message, its return
 * code and the follow-up actions it offers.
 */
public final class HtmlResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message;
	public String returnCode;
	/** The failure offers no retry. */
	public boolean hideRetry;
	public List<ActionItem> actions = new ArrayList<ActionItem>();

	public HtmlResult(ResponseNode node) {
		success = node.getBoolean("Success");
		message = node.getString("Message");
		returnCode = node.getString("ReturnCode");
		hideRetry = node.getBoolean("HideRetry");
		for (ResponseNode action : node.getElements("ActionItem")) {
			actions.add(new ActionItem(action));
		}
	}
}
