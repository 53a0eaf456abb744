/*
 * Handles a tap in the list dialog built from a failed action result. An index inside
 * result.actions dispatches that action, and the next index restarts the load unless retry is
 * hidden. The last entry finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.ActionView;

public final class ActionFailureItemClickListener
	implements android.content.DialogInterface.OnClickListener
{
	private ActionView actionView;
	private HtmlResult result;
	private CharSequence items[];

	public ActionFailureItemClickListener(ActionView actionview, HtmlResult htmlresult, CharSequence[] items)
	{
		actionView = actionview;
		result = htmlresult;
		this.items = items;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// the list holds the actions, then an optional retry entry, then the exit entry
		if(i < result.actions.size())
		{
			ActionItem actionitem = (ActionItem)result.actions.get(i);
			ActionDispatcher.dispatch(ActionView.getActivity(actionView), actionitem, null);
		} else
		if(i == result.actions.size() && !result.hideRetry)
		{
			// Shows progress, then runs the view's load runnable on a new thread rather than on
			// the UI thread.
			ActionView.getProgressDialog(actionView).show();
			(new Thread(ActionView.getLoadRunnable(actionView))).start();
		} else
		if(i == items.length - 1)
		{
			ActionView.getActivity(actionView).finish();
			return;
		}
	}
}
