/*
 * Chrome client for the HTML page. It answers the WebView's file-upload requests by opening a
 * system content chooser, and it shows page alerts in a native dialog. Before each chooser starts
 * with request code 1, the pending upload callback is stored on the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2715364.HtmlModeActivity;
import cn.zhui.client2715364.MyWebChromeClient;
import cn.zhui.client2715364.R;

final class HtmlChromeClient extends MyWebChromeClient {
	private HtmlModeHost owner;

	HtmlChromeClient(HtmlModeHost owner, WebChromeClient wrapper) {
		super(wrapper);
		this.owner = owner;
	}

	@Override
	public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
		HtmlModeActivity.setUploadMessage(owner.parent.activity, uploadFile);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		// The two- and three-argument variants accept only images, whatever acceptType says, and
		// they replace any callback that is already pending.
		owner.parent.activity.startActivityForResult(Intent.createChooser(i, owner.parent.activity.getString(R.string.FileChooser)), 1);
	}

	@Override
	public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
		HtmlModeActivity.setUploadMessage(owner.parent.activity, uploadFile);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		owner.parent.activity.startActivityForResult(Intent.createChooser(i, owner.parent.activity.getString(R.string.FileChooser)), 1);
	}

	@Override
	public void openFileChooser(ValueCallback<Uri> uploadFile) {
		// The one-argument variant opens a chooser for any file type only when no callback is
		// pending; otherwise the new request is dropped.
		if (HtmlModeActivity.getUploadMessage(owner.parent.activity) == null) {
			HtmlModeActivity.setUploadMessage(owner.parent.activity, uploadFile);
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			owner.parent.activity.startActivityForResult(Intent.createChooser(i, owner.parent.activity.getString(R.string.file_chooser)), 1);
		}
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// The dialog is not cancelable, so only the OK button, wired to JsAlertOkListener, closes
		// it.
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(owner.parent.activity).setTitle(R.string.app_name).setMessage(message).setNegativeButton(R.string.okay, new JsAlertOkListener(this));
		dlgAlert.setCancelable(false);
		dlgAlert.create();
		dlgAlert.show();
		// The JS result is cancelled at once, so the page does not wait for the OK button;
		// returning true tells the WebView the alert was handled here.
		result.cancel();
		return true;
	}
}
