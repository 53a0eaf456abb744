package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.ActionView;

/**
 * Maps a tap in the failure choice list to an action, a reload or closing the activity.
 */
public final class ItemClickListener2
	implements android.content.DialogInterface.OnClickListener
{
	private ActionView actionView;
	private HtmlResult result;
	private CharSequence items[];

	public ItemClickListener2(ActionView actionview, HtmlResult htmlresult, CharSequence acharsequence[])
	{
		actionView = actionview;
		result = htmlresult;
		items = acharsequence;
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
			ActionView.getProgressDialog(actionView).show();
			(new Thread(ActionView.getLoadRunnable(actionView))).start();
		} else
		if(i == items.length - 1)
		{
			// Exit is taken only for the last entry. Any other index past the actions does
			// nothing.
			ActionView.getActivity(actionView).finish();
			return;
		}
	}
}
