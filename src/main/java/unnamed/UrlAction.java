package unnamed;

/**
 * An address to open as an action.
 */
public final class UrlAction {
	public String url;

	public UrlAction(String url) {
		this.url = url;
	}
}
