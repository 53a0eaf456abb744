package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2715364.view.CListView;

public final class ListStatusClickListener implements DialogInterface.OnClickListener {
	private CListView listView;
	private HtmlResult result;
	private Context context;
	private CharSequence[] items;

	/**
	 * Dialog entries follow result.actions. With 3 actions, which = 3 is retry unless hideRetry is
	 * set.
	 */
	public ListStatusClickListener(CListView listView, HtmlResult result,
			Context context, CharSequence[] items) {
		this.listView = listView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// the entries after the actions are extra options such as retry
		if (which < this.result.actions.size())
			ActionDispatcher.dispatch(this.context,
					(ActionItem) this.result.actions.get(which), null);
		else if ((which == this.result.actions.size()) && (!this.result.hideRetry))
			new Thread(CListView.getLoadTask(this.listView)).start();
		else {
			CharSequence[] options = this.items;
		}
	}
}
