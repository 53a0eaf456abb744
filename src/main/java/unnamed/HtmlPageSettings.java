package unnamed;

/**
 * How an HTML-mode page shows its toolbar.
 */
public final class HtmlPageSettings {
	/** A touch on the page brings the toolbar back. */
	public boolean autoShowToolbar;

	HtmlPageSettings(ResponseNode node) {
		autoShowToolbar = node.getBoolean("AutoShowToolbar");
	}
}
