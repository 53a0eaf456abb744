/*
 * Click handler that performs the first action of a stored ShareResponse through the ActionView.
 * It passes the actionExtra of the view's current response, not of the stored one.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.ActionView;

public final class FormActionClickListener
	implements android.view.View.OnClickListener
{
	private ActionView actionView;
	private ShareResponse item;

	public FormActionClickListener(ActionView actionview, ShareResponse shareresponse)
	{
		actionView = actionview;
		item = shareresponse;
	}

	public final void onClick(View view)
	{
		// Throws if the stored response has no actions.
		ActionView.performAction(actionView, ActionView.getActivity(actionView), (ActionItem)item.actions.get(0), ActionView.getResponse(actionView).actionExtra);
	}
}
