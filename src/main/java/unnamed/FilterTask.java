/*
 * doInBackground returns null, so the task only defers its work to onPostExecute on the UI thread.
 * There, a non-negative launch mode opens BaseActivity with the action item's fields and the inner
 * item as extras. A negative mode instead adds a new WeShopMyOrderView to the given container with
 * the given layout parameters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.LayoutRelative;
import cn.zhui.client2715364.view.WeShopMyOrderView;

/**
 * Opens the user's orders with the action's filter ("FilterType=N"): launch mode 0 a new screen,
 * 1 a screen for result 60234, below 0 the order list inside the container. The list loads its
 * pages itself.
 */
public final class FilterTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int launchMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	public FilterTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return null;
	}

	@Override
	protected final void onPostExecute(Object object) {
		if (launchMode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("ZID", actionItem.zid);
			intent.putExtra("ActionID", actionItem.actionId);
			intent.putExtra("SourceID", actionItem.sourceId);
			intent.putExtra("ActionParam", actionItem.actionParam);
			intent.putExtra("InnerItem", innerItem);
			// With keepHistory off, the opened screen is not kept on the back stack once the user
			// leaves it.
			if (!actionItem.keepHistory) intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			// Mode 0 starts the screen plainly; any other non-negative mode needs an Activity
			// context, since it asks for a result under ActionDispatcher.REQUEST_ACTION.
			if (launchMode == 0) {
				context.startActivity(intent);
			} else {
				((Activity) context).startActivityForResult(intent, ActionDispatcher.REQUEST_ACTION);
			}
		} else {
			// Only this branch uses container and layoutParams, and it needs the context to be a
			// BaseActivity.
			WeShopMyOrderView orders = new WeShopMyOrderView((BaseActivity) context);
			orders.setLayoutParams(layoutParams);
			container.addView(orders);
		}
	}
}
