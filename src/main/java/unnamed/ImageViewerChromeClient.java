/*
 * Feeds WebView page-load progress into the activity's progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2715364.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;

	public ImageViewerChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		// WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 45 becomes
		// 4500.
		this.activity.setProgress(progress * 100);
	}
}
