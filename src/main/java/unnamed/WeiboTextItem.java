package unnamed;

/**
 * A piece of a post's text.
 */
public final class WeiboTextItem {
	public String text;

	WeiboTextItem(ResponseNode node) {
		text = node.text;
	}
}
