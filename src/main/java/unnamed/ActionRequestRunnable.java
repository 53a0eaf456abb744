/*
 * Runs an ActionView's action request on a worker thread, stores the response in the view and
 * dismisses the progress dialog. It then shows the response, or hands the failure status to the UI
 * thread through the view's handler. A thrown exception instead posts an error dialog that offers
 * retry.
 */
package unnamed;

import cn.zhui.client2715364.view.ActionView;

public final class ActionRequestRunnable implements Runnable
{
	final ActionView actionView;

	public ActionRequestRunnable(ActionView actionview)
	{
		actionView = actionview;
	}

	public final void run()
	{
		try
		{
			ActionView.setResponse(actionView, ApiClient.fetchAction(ActionView.getActivity(actionView), ActionView.getActionItem(actionView).zid, ActionView.getActionItem(actionView).actionId, ActionView.getActionItem(actionView).sourceId, ActionView.getActionItem(actionView).actionParam, ActionView.getActionItem(actionView), false));
			ActionView.getProgressDialog(actionView).dismiss();
			if(!ActionView.getResponse(actionView).status.success)
			{
				HtmlResult htmlresult = ActionView.getResponse(actionView).status;
				actionView.handler.post(new ResultDeliveryRunnable(this, htmlresult));
			} else
			{
				ActionView.showResponse(actionView);
				ActionView.setLoadFinished(actionView, Boolean.valueOf(true));
			}
		}
		catch(Exception exception)
		{
			// Dismissed here as well, so the progress dialog closes on both the success and the
			// exception path.
			ActionView.getProgressDialog(actionView).dismiss();
			actionView.handler.post(new ActionErrorDialogRunnable(this, exception));
		}
	}
}
