package unnamed;

/**
 * A view's hook that stops its pending work when its screen goes away.
 */
public interface CancellableTask {
	void cancel();
}
