/*
 * Loads the person detail page off the UI thread and routes the outcome. A failed status is posted
 * to the handler as a PersonDetailResultRunnable, success hands the detail to showDetail, and an
 * exception is posted as a PersonDetailErrorRunnable. A loading flag on the view makes a run that
 * finds a load already in progress do nothing.
 */
package unnamed;

import cn.zhui.client2715364.view.PersonDetailPageView;

public final class PersonDetailLoadRunnable implements Runnable {
    final PersonDetailPageView view;

	public PersonDetailLoadRunnable(final PersonDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		if (!PersonDetailPageView.isLoading(this.view)) {
			PersonDetailPageView.setLoading(this.view, true);
			ApiClient.logDebug("AppDebug", "StartLoadingHtml");
			try {
				// The request uses the zid, actionId and actionParam of the page's action item
				// plus fixed arguments. The response is stored on the view, and the later steps
				// read it back from there.
				PersonDetailPageView.setPage(this.view, ApiClient.requestHtml(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getActionItem(this.view).zid, PersonDetailPageView.getActionItem(this.view).actionId, "", PersonDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getActionItem(this.view), true));
				ApiClient.logDebug("AppDebug", "EndLoadingHtml");
				if (!PersonDetailPageView.getPage(this.view).status.success) {
					HtmlResult result = PersonDetailPageView.getPage(this.view).status;
					// On this path the flag and progress dialog are left as they are; the posted
					// runnable passes the status to showResultError on the UI thread.
					PersonDetailPageView.getHandler(this.view).post(new PersonDetailResultRunnable(this, result));
				} else {
					// showDetail is called from this background thread, and the flag is cleared
					// and the dialog dismissed only after it returns.
					PersonDetailPageView.showDetail(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getPage(this.view).detail.personDetail);
					PersonDetailPageView.setLoading(this.view, false);
					PersonDetailPageView.getProgressDialog(this.view).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The flag is cleared before the error is posted, so the dialog's retry button can
				// start a fresh load that passes the check above.
				PersonDetailPageView.setLoading(this.view, false);
				PersonDetailPageView.getProgressDialog(this.view).dismiss();
				PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorRunnable(this,e));
			}
		}
	}
}
