package unnamed;

/**
 * A view's hook for a result code.
 */
public interface ResultCodeListener {
	void onResultCode(int resultCode);
}
