/*
 * Requests the shake page from the view's URL on a worker thread and stores the result. On success
 * it makes the first item current and posts the UI updater to the handler; a failed status or any
 * exception calls showError.
 */
package unnamed;

import cn.zhui.client2715364.view.CShakeView;

public final class ShakeLoadRunnable implements Runnable {
	private CShakeView shakeView;
	
	public ShakeLoadRunnable(CShakeView shakeView) {
		this.shakeView = shakeView;
	}
	
	@Override public final void run() {
		try {
			// Loading is set before the request; ShakeUiUpdater clears it after filling the card.
			CShakeView.setLoading(this.shakeView, true);
			CShakeView.setResult(this.shakeView, ApiClient.requestPage(CShakeView.getActivity(this.shakeView), CShakeView.getUrl(this.shakeView), "", 0, CShakeView.getItemSize(this.shakeView), false));
			if (CShakeView.getResult(this.shakeView).status.success) {
				CShakeView.setCurrentItem(this.shakeView, CShakeView.getResult(this.shakeView).items.get(0));
				CShakeView.getHandler(this.shakeView).post(CShakeView.getUiUpdater(this.shakeView));
				return;
			}
			this.shakeView.showError();
		} catch (Exception e) {
			e.printStackTrace();
			this.shakeView.showError();
		}
	}
}
