package unnamed;

/**
 * A view's hook for when its detail or data is ready to be shown.
 */
public interface OnDetailReadyListener {
	void onDetailReady();
}
