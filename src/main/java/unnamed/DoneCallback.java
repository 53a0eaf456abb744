package unnamed;

/**
 * A view's hook for when its task is done.
 */
public interface DoneCallback {
	void onDone();
}
