package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a post's reposts or comments, and the next page's number (null on the last page).
 */
public final class WeiboReplyList {
	public List<WeiboDetailContent> items = new ArrayList<WeiboDetailContent>();
	public String nextPage;

	WeiboReplyList(ResponseNode node) {
		for (ResponseNode item : node.getElements("Weibo")) items.add(new WeiboDetailContent(item));
		if (node.getElement("NextPage") != null) nextPage = node.getString("NextPage");
	}
}
