/*
 * Parses a person's header from a reply node into plain fields, building one Stat for each of the
 * three count children.
 */
package unnamed;

/**
 * The person's header: avatar, name, gender, subtitle, description and three counts, each opening
 * its action.
 */
public final class PersonDetailInfo {
	public String avatarUrl;
	public String name;
	public boolean male;
	public String subtitle;
	public String description;
	public Stat firstStat;
	public Stat secondStat;
	public Stat thirdStat;

	/**
	 * Each count element must be present, because Stat reads its node without a null check and a
	 * missing one throws.
	 */
	PersonDetailInfo(ResponseNode node) {
		avatarUrl = node.getString("AvatarUrl");
		name = node.getString("Name");
		male = node.getBoolean("Male");
		subtitle = node.getString("Subtitle");
		description = node.getString("Description");
		firstStat = new Stat(node.getElement("FirstStat"));
		secondStat = new Stat(node.getElement("SecondStat"));
		thirdStat = new Stat(node.getElement("ThirdStat"));
	}

	public static final class Stat {
		public int count;
		public String label;
		public ActionItem action;

		Stat(ResponseNode node) {
			count = node.getInt("Count");
			label = node.getString("Label");
			// action stays null without an ActionItem child, which the stat click listeners check
			// before dispatching.
			if (node.getElement("ActionItem") != null) action = new ActionItem(node.getElement("ActionItem"));
		}
	}
}
