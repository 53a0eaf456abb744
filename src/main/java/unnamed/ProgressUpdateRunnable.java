/*
 * While the player is playing, writes "current / total" via MediaPlayerActivity.formatTime to the
 * time text and moves the seek bar to the matching fraction of its max; when paused it leaves both
 * unchanged.
 */
package unnamed;

import cn.zhui.client2715364.MediaPlayerActivity;

final class ProgressUpdateRunnable implements Runnable {

	private ProgressTimerTask task;

	ProgressUpdateRunnable(final ProgressTimerTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (MediaPlayerActivity.getPlayer(task.listener.activity).isPlaying()) {
			final float position = MediaPlayerActivity.getPlayer(task.listener.activity).getCurrentPosition();
			final int duration = MediaPlayerActivity.getPlayer(task.listener.activity).getDuration();
			MediaPlayerActivity.getTimeText(task.listener.activity).setText(
					MediaPlayerActivity.formatTime((int) position) + " / "
							+ MediaPlayerActivity.formatTime(duration));
			MediaPlayerActivity.getSeekBar(task.listener.activity).setProgress(
					(int) (position / duration * MediaPlayerActivity.getSeekBar(task.listener.activity).getMax()));
		}
	}
}
