package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The user centre's reply: the user's info and the cards shown under it.
 */
public final class UserInfoResult {
	public HtmlResult status;
	public UserInfo info;
	public List<ActionGroupItem> items = new ArrayList<ActionGroupItem>();

	/** The user: who they are, their avatar, their check-in and whether the account row is hidden. */
	public static final class UserInfo {
		public String uid;
		public String nickname;
		public String avatarUrl;
		/** "1" hides the account row of the option menu, "0" shows it. */
		public String hideAccount;
		public CheckIn checkIn;

		UserInfo(ResponseNode node) {
			uid = node.getString("UID");
			nickname = node.getString("NickName");
			avatarUrl = node.getString("Avatar");
			hideAccount = node.getString("HideAccount");
			if (node.getElement("CheckIn") != null) checkIn = new CheckIn(node.getElement("CheckIn"));
		}
	}

	/** The user's check-in: its title and its detail line. */
	public static final class CheckIn {
		public String title;
		public String detail;

		CheckIn(ResponseNode node) {
			title = node.getString("Title");
			detail = node.getString("Detail");
		}
	}

	public UserInfoResult(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		if (node.getElement("UserInfo") != null) info = new UserInfo(node.getElement("UserInfo"));
		for (ResponseNode item : node.getElements("ActionGroupItem")) {
			items.add(new ActionGroupItem(item));
		}
	}
}
