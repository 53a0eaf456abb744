/*
 * Once the player is prepared, it hides the loading view, shows the time text, sets the title,
 * starts playback and schedules a ProgressTimerTask on the activity's scheduler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2715364.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

	final MediaPlayerActivity activity;

	public MediaPreparedListener(final MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaPlayer) {
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleText(activity).setText(
				"film");
		mediaPlayer.start();

		// 每秒更新一次
		final ProgressTimerTask timerTask = new ProgressTimerTask(this);
		// Both the initial delay and the period are 1000 ms, so the display first updates one
		// second after playback begins.
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(
				timerTask, 1000, 1000, TimeUnit.MILLISECONDS);
	}
}
