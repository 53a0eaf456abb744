/*
 * Toggles playback on tap. A playing player is paused and shows the play icon, otherwise it starts
 * and shows the pause icon, so the button shows the action the next tap will take.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.MediaPlayerActivity;
import cn.zhui.client2715364.R;

public final class PlayPauseListener implements View.OnClickListener {

	private MediaPlayerActivity activity;

	public PlayPauseListener(final MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 判断是否在播放状态
		if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(activity)
					.setImageResource(R.drawable.media_play);
			MediaPlayerActivity.getPlayer(activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(activity)
					.setImageResource(R.drawable.media_pause);
			MediaPlayerActivity.getPlayer(activity).start();
		}
	}
}
