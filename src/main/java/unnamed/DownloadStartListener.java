/*
 * Handles a WebView download request by asking the user to confirm first. The URL goes to the
 * confirm button's listener, and the cancel button gets its own listener. The user agent,
 * disposition, MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;

public final class DownloadStartListener implements DownloadListener
{
	final main activity;

	public DownloadStartListener(main activity) 
	{
		this.activity = activity;
	}

	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) 
	{
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_info)
		.setTitle(R.string.title_notice)
		.setMessage(R.string.message_download)
		.setPositiveButton(R.string.ok, new DownloadConfirmClickListener(this, url))
		.setNegativeButton(R.string.cancel,new DownloadCancelClickListener(this)).show();
	}
}
