package unnamed;

/**
 * A list view's hook for each scroll, to load more at the end of the list.
 */
public interface ScrollEndListener {
	void onScroll(int firstVisible, int visibleCount, int totalCount);
}
