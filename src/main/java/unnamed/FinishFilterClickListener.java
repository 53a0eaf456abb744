package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopFinishView;

public final class FinishFilterClickListener implements View.OnClickListener {
	private WeShopFinishView view;

	public FinishFilterClickListener(WeShopFinishView paramWeShopFinishView) {
		this.view = paramWeShopFinishView;
	}

	public final void onClick(View paramView) {
		// A new action is built on every click, so the filter type sent is always 0 whichever view
		// was clicked.
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = 232;
		localActionItem.actionParam = "FilterType=0";
		new FilterTask(WeShopFinishView.getHostActivity(this.view), localActionItem, 1,
				null, null, null).execute(new Object[0]);
	}
}
