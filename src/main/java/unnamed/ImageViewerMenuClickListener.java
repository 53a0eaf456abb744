/*
 * Click handler that shows the popup menu held in the activity's menuPopup field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.ImageViewerActivity;

public final class ImageViewerMenuClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public ImageViewerMenuClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.menuPopup.show();
	}
}
