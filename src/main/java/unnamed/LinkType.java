package unnamed;

/**
 * The kinds of links in the app's web pages.
 */
public enum LinkType {
	ACTION, ACTIONGROUP, OTHER
}
