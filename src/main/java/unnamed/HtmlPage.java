package unnamed;

/**
 * The reply of an action's page (ApiClient.requestHtml): its status and its content, which holds
 * the page's detail as the server sends it (Html) or, for a person, read as PersonDetail.
 */
public final class HtmlPage {
	public HtmlResult status;
	public Content content;

	public HtmlPage(ResponseNode node) {
		status = new HtmlResult(node.getElement("StatusInfo"));
		ResponseNode content = node.getElement("Content");
		if (content != null) this.content = new Content(content);
	}

	public static final class Content {
		public String title;
		public ResponseNode html;
		public PersonDetailResponse personDetail;

		Content(ResponseNode node) {
			title = node.getString("Title");
			html = node.getElement("Html");
			if (node.getElement("PersonDetail") != null) personDetail = new PersonDetailResponse(node.getElement("PersonDetail"));
		}
	}
}
