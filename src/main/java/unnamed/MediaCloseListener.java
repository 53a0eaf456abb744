/*
 * Closes the media player screen by finishing its activity when the bound view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.MediaPlayerActivity;

public final class MediaCloseListener implements View.OnClickListener {

	private MediaPlayerActivity activity;

	public MediaCloseListener(final MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
