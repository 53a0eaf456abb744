/*
 * WebView client for the image viewer. When a page fails to load, it shows a long toast with the
 * NetError text and the WebView's error description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2715364.ImageViewerActivity;
import cn.zhui.client2715364.R;

public final class ImageViewerWebClient extends WebViewClient {
	private ImageViewerActivity activity;

	public ImageViewerWebClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// A toast is shown for each reported error, and no retry or fallback page is loaded.
		Toast.makeText(activity, activity.getString(R.string.NetError) + ": " + description, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
