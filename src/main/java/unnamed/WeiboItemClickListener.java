/*
 * Handles a choice in an options dialog. Indexes below the result's action count dispatch that
 * action, and the index just after them restarts the page load unless retry is hidden.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeiboDetailPageView;

public final class WeiboItemClickListener implements DialogInterface.OnClickListener {
	
	private WeiboDetailPageView view;
	private HtmlResult data;
	private Context context;
	private CharSequence[] items;

	public WeiboItemClickListener(WeiboDetailPageView view,HtmlResult result,Context context,CharSequence[] items){
		this.view = view;
		this.data = result;
		this.context = context;
		this.items = items;
	}
	
	public final void onClick(DialogInterface dialog, int id) {
		if (id < data.actions.size()) {
			ActionDispatcher.dispatch(this.context, (ActionItem) data.actions.get(id),null);
		} else if (id == data.actions.size() && !data.hideRetry) {
			new Thread(WeiboDetailPageView.getLoadRunnable(this.view)).start();
		}
	}
}
