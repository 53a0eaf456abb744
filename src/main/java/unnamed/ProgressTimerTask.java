/*
 * Runs on the scheduler thread each second and posts a ProgressUpdateRunnable to the activity's
 * handler, so view updates happen on that handler's thread.
 */
package unnamed;

import cn.zhui.client2715364.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {

	final MediaPreparedListener listener;

	ProgressTimerTask(final MediaPreparedListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		MediaPlayerActivity.getHandler(listener.activity).post(
				new ProgressUpdateRunnable(this));
	}
}
