/*
 * Click handler that opens the full image viewer, passing the dialog's source id as the SourceID
 * extra, and then closes the dialog activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.ImageViewDialogActivity;
import cn.zhui.client2715364.ImageViewerActivity;

public final class ImageDialogClickListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;

	public ImageDialogClickListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
		this.activity.startActivity(intent);
		// finish runs after startActivity, so the dialog does not stay beneath the viewer.
		this.activity.finish();
	}
}
