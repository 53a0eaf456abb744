/*
 * Posted by ActionRequestRunnable to the view's handler when a request returns a failure status.
 * It shows that status through showFailure, then marks loading as finished.
 */
package unnamed;

import cn.zhui.client2715364.view.ActionView;

final class ResultDeliveryRunnable implements Runnable
{
	private ActionRequestRunnable owner;
	private HtmlResult result;

	ResultDeliveryRunnable(ActionRequestRunnable actionrequestrunnable, HtmlResult htmlresult)
	{
		owner = actionrequestrunnable;
		result = htmlresult;
	}

	public final void run()
	{
		owner.actionView.showFailure(result);
		ActionView.setLoadFinished(owner.actionView, Boolean.valueOf(true));
	}
}
