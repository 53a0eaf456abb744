package unnamed;

/**
 * A page that the server renders as HTML: its status, title and HTML; a person's page holds the
 * person's detail instead.
 */
public final class HtmlPage {
	/** The page itself. */
	public static final class Detail {
		public String title;
		public String html;
		/** The original page of the content, or "". */
		public String orgUrl;
		public PersonDetailResponse personDetail;
	}

	public HtmlResult status;
	public Detail detail = new Detail();

	HtmlPage(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		ResponseNode detailNode = node.getElement("Detail");
		if (detailNode == null) return;
		detail.title = detailNode.getString("Title");
		detail.html = detailNode.getString("Html");
		detail.orgUrl = detailNode.getString("OrgUrl");
		if (detailNode.getElement("PersonDetail") != null) detail.personDetail = new PersonDetailResponse(detailNode.getElement("PersonDetail"));
	}
}
