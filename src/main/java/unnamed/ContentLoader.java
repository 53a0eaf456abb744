package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.R;

/**
 * Shows the server's refusal of the start page, with a button that loads it again.
 */
final class ContentLoader implements Runnable {
	final PageLoader parent;
	private String message;

	ContentLoader(PageLoader parent, String message) {
		this.parent = parent;
		this.message = message;
	}

	public final void run() {
		new AlertDialog.Builder(parent.activity).setIcon(R.drawable.ic_dialog_info)
				.setTitle(R.string.title_notice).setMessage(message)
				.setPositiveButton(R.string.btn_retry, new LoadContentClickListener(this)).show();
	}
}
