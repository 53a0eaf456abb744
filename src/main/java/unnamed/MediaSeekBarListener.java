/*
 * Seeks the activity's player when the user drags the seek bar, mapping the bar's progress to the
 * same fraction of the media duration.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import cn.zhui.client2715364.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private MediaPlayerActivity activity;

	public MediaSeekBarListener(final MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// ProgressUpdateRunnable's setProgress calls arrive with fromUser false, so they never
		// feed back into seekTo.
		if (fromUser) {
			final MediaPlayer player = MediaPlayerActivity.getPlayer(activity);
			final double rate = progress * 1.0 / seekBar.getMax();
			// With max 100, progress 25 and a 200000 ms duration, rate is 0.25 and the player
			// seeks to 50000 ms.
			final int position = (int) (rate * player.getDuration());
			player.seekTo(position);
			seekBar.setProgress(progress);
		}
	}
}
