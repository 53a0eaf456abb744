package unnamed;

/**
 * Posted by the checkout button: submits the cart order off the UI thread.
 */
final class CheckoutTask implements Runnable {
	final CheckoutClickListener listener;

	CheckoutTask(CheckoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		new Thread(new CartOrderSubmitTask(this)).start();
	}
}
