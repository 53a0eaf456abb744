package unnamed;

/**
 * The last row of a post's reposts or comments while more pages remain: a tap loads the next one.
 */
public final class WeiboListFooterItem {
	public String text;

	public WeiboListFooterItem(String text) {
		this.text = text;
	}
}
