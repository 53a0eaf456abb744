/*
 * Shows the status message of a failed submission on the submit view, reached through the task's
 * owner listener. It runs through the UI handler.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopOrderSubmitView;

final class OrderSubmitResultPoster implements Runnable {
	private ItemOrderSubmitTask owner;
	private ItemSubmitResult result;

	OrderSubmitResultPoster(ItemOrderSubmitTask owner,
			ItemSubmitResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopOrderSubmitView.showMessage(this.owner.owner.view,
				WeShopOrderSubmitView.getActivity(this.owner.owner.view),
				this.result.status.message);
	}
}
