package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a user's home page: its owner, the viewer's follow and check-in there, and its cards
 * (feed cards, or goods sections on the goods tab).
 */
public final class HomePage implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final class Paging implements Serializable {
		private static final long serialVersionUID = 1L;
		public int current;
		public int total;
	}

	public static final class User implements Serializable {
		private static final long serialVersionUID = 1L;
		public String nickname;
		public String avatarUrl;
	}

	/** The viewer's follow of the owner: following or not, and the owner's fans count. */
	public static final class Profile implements Serializable {
		private static final long serialVersionUID = 1L;
		public boolean following;
		public int fansCount;
		/** The home page's parameters, to fetch it again. */
		public String cursor;
		public Summary summary = new Summary();
	}

	public static final class Summary implements Serializable {
		private static final long serialVersionUID = 1L;
		/** The URL of the follow request. */
		public String followUrl;
	}

	/** The viewer's check-in on the page: action.url is the check-in request. */
	public static final class Member implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem action = new ActionItem();
		public boolean checkedIn;
		public int checkInCount;
		public String checkInInfo;
	}

	public HtmlResult status;
	public Paging paging = new Paging();
	public User user = new User();
	public Profile profile = new Profile();
	public Member member = new Member();
	public ArrayList items = new ArrayList();

	HomePage(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		ResponseNode part = part(node, "Paging");
		paging.current = part.getInt("Current");
		paging.total = part.getInt("Total");
		part = part(node, "User");
		user.nickname = part.getString("NickName");
		user.avatarUrl = part.getString("AvatarUrl");
		part = part(node, "Profile");
		profile.following = part.getBoolean("Following");
		profile.fansCount = part.getInt("Fans");
		profile.cursor = part.getString("Cursor");
		profile.summary.followUrl = part.getString("FollowUrl");
		part = part(node, "Member");
		member.action.url = part.getString("CheckInUrl");
		member.checkedIn = part.getBoolean("CheckedIn");
		member.checkInCount = part.getInt("CheckInCount");
		member.checkInInfo = part.getString("CheckInInfo");
		for (ResponseNode item : node.getElements("ActionGroupItem")) {
			items.add(new ActionGroupItem(item));
		}
	}

	/** The child with this name, or an empty one. */
	static ResponseNode part(ResponseNode node, String name) {
		ResponseNode child = node.getElement(name);
		return child == null ? new ResponseNode(name) : child;
	}
}
