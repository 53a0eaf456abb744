package unnamed;

/**
 * A link tapped in a web page: an action index, an action group id, or an outside address.
 */
public final class LinkInfo {
	public LinkType type = LinkType.OTHER;
	public String value = "";
	public boolean external;
}
