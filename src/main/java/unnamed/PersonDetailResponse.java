/*
 * Parses a person detail reply into its header and, when present, its list.
 */
package unnamed;

/**
 * A person's detail page: the header (info, action button, second button) and the list.
 */
public final class PersonDetailResponse {
	public Header header;
	public PersonDetailListInfo listInfo;

	PersonDetailResponse(ResponseNode node) {
		header = new Header(node.getElement("Header"));
		// listInfo stays null when the reply has no ListInfo element.
		if (node.getElement("ListInfo") != null) listInfo = new PersonDetailListInfo(node.getElement("ListInfo"));
	}

	public static final class Header {
		public PersonDetailInfo info;
		public ActionButtonInfo actionButton;
		public ActionButtonInfo secondButton;

		/**
		 * A missing Header element yields a Header whose three fields all stay null, rather than a
		 * null header.
		 */
		Header(ResponseNode node) {
			if (node == null) return;
			if (node.getElement("Info") != null) info = new PersonDetailInfo(node.getElement("Info"));
			if (node.getElement("ActionButton") != null) actionButton = new ActionButtonInfo(node.getElement("ActionButton"));
			if (node.getElement("SecondButton") != null) secondButton = new ActionButtonInfo(node.getElement("SecondButton"));
		}
	}
}
