/*
 * Click handler that closes the image viewer by finishing its activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.ImageViewerActivity;

public final class ViewerCloseListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public ViewerCloseListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
