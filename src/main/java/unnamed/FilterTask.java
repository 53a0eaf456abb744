package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.component.LayoutRelative;

/**
 * Opens the order list of an action 232 ("FilterType=N") through ActionDispatcher, which starts
 * it for its result from a screen. Plain form until the orders area's own task lands.
 */
public final class FilterTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private InnerItem innerItem;

	public FilterTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.innerItem = innerItem;
	}

	protected final Object doInBackground(Object... params) {
		return null;
	}

	protected final void onPostExecute(Object result) {
		ActionDispatcher.dispatch(context, actionItem, innerItem);
	}
}
