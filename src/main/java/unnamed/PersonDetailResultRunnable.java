/*
 * Posted by PersonDetailLoadRunnable when the response status is not successful. On the UI thread
 * it passes that status to the page's showResultError along with the page's activity.
 */
package unnamed;

import cn.zhui.client2715364.view.PersonDetailPageView;

final class PersonDetailResultRunnable implements Runnable {
	private PersonDetailLoadRunnable loader;
	private HtmlResult result;

	PersonDetailResultRunnable(final PersonDetailLoadRunnable loader, final HtmlResult result) {
		super();
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		this.loader.view.showResultError(PersonDetailPageView.getActivity(this.loader.view), result);
	}
}
