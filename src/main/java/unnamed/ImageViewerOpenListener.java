/*
 * Menu row handler that starts a new ImageSaveTask on each click, for the image URL currently held
 * by the viewer activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.ImageViewerActivity;

final class ImageViewerOpenListener implements View.OnClickListener {
	private ImageViewerMenuAdapter adapter;

	ImageViewerOpenListener(ImageViewerMenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		new ImageSaveTask(adapter.activity, ImageViewerActivity.getImageUrl(adapter.activity)).execute();
	}
}
