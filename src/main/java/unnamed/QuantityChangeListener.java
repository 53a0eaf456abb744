package unnamed;

/**
 * A quantity picker's hook for a new quantity.
 */
public interface QuantityChangeListener {
	void onQuantityChanged(int quantity);
}
