package unnamed;

/**
 * How the start page looks: its background color (ARGB, 0 for none), its background image, and
 * the web page that it shows instead of its items when webUrl is set, and the links it hands on.
 */
public final class PageConfig {
	public int backgroundColor;
	public String backgroundUrl = "";
	public String webUrl = "";
	/** The phone-login screen's two links. */
	public String primaryLink = "";
	public String secondaryLink = "";
}
