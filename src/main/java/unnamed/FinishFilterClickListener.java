/*
 * On a click, builds an action of type 232 with the parameter FilterType=0 and runs a FilterTask
 * for it in mode 1 on the finish view's host activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopFinishView;

public final class FinishFilterClickListener implements View.OnClickListener {
	private WeShopFinishView view;

	public FinishFilterClickListener(WeShopFinishView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 232;
		actionItem.actionParam = "FilterType=0";
		new FilterTask(WeShopFinishView.getHostActivity(this.view), actionItem, 1,
				null, null, null).execute(new Object[0]);
	}
}
