package unnamed;

/**
 * A view's hook for a refresh of its content.
 */
public interface OnRefreshListener {
	void onRefresh();
}
