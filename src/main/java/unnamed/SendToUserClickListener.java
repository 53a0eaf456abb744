/*
 * Sends an action of type 240 addressed to the user id given at construction, e.g. 42 gives
 * "&toUID=42". It runs a new ActionTask from the finish view's host activity, with 0 and three
 * nulls as the remaining arguments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopFinishView;

public final class SendToUserClickListener implements View.OnClickListener {

	private WeShopFinishView view;
	private long userId;
	
	public SendToUserClickListener(WeShopFinishView view, long userId) {
		this.view = view;
		this.userId = userId;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 240;
		item.actionParam = "&toUID=" + userId;
		
		ActionTask task = new ActionTask(WeShopFinishView.getHostActivity(view), item, 0, null, null, null);
		task.execute();
	}

}
