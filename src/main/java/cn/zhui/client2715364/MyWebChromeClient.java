package cn.zhui.client2715364;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client with the file chooser of the older WebViews: the WebView's own chooser request
 * is handed to openFileChooser, and the page's progress to the wrapped client.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient wrapped;

	public MyWebChromeClient(WebChromeClient wrapped) {
		this.wrapped = wrapped;
	}

	public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
	}

	public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
	}

	public void openFileChooser(ValueCallback<Uri> uploadFile) {
	}

	@Override
	public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params) {
		openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		}, String.join(",", params.getAcceptTypes()), "");
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		wrapped.onProgressChanged(view, progress);
	}
}
