package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.CListView;

final class RetryClickListener3 implements DialogInterface.OnClickListener {
	private ErrorDialogTask owner;

	RetryClickListener3(ErrorDialogTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Reruns the list's load task on a new thread with the same page index.
		new Thread(CListView.getLoadTask(this.owner.owner.listView))
				.start();
	}
}
