package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2715364.view.ModulePageView;

/**
 * Handles a pick in the failure dialog. The action indexes come first, then the retry entry that
 * loads the page again, then the exit entry.
 */
public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {
	private ModulePageView view;
	private HtmlResult data;
	private Context context;
	private CharSequence[] sequences;

	public ModulePageItemClickListener(final ModulePageView view, final HtmlResult data, Context context, CharSequence[] sequences) {
		super();
		this.view = view;
		this.data = data;
		this.context = context;
		this.sequences = sequences;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Indexes below actions.size() map one-to-one onto the actions list.
		if (which < data.actions.size()) {
            ActionDispatcher.dispatch(this.context, ( ActionItem ) this.data.actions.get(which), null);
		} else if (which == data.actions.size() && !data.hideRetry) {
			new Thread(ModulePageView.getLoadRunnable(view)).start();
		} else if (which == sequences.length - 1) {
			ModulePageView.getHostActivity(view).finish();
		}
	}
}
