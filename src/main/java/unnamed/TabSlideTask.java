/*
 * Slides the activity in steps. doInBackground publishes one progress update per step, 10 ms
 * apart, and onProgressUpdate moves the activity by that step on the UI thread. The sliding flag
 * is set before the first step and cleared after the last. The params are {total, step}.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2715364.BaseActivity;

// 分步移动的异步任务
public final class TabSlideTask extends AsyncTask {

	private BaseActivity activity;
	public TabSlideTask(final BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	protected final void onPreExecute() {
		BaseActivity.setSliding(activity, true);
		// onPreExecute runs on the UI thread, so this raises the priority of that thread.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		Integer[] nums = (Integer[]) params;
		// This is ceil(total / |step|), so total 25 with step -10 gives 3 steps. A step of 0
		// throws ArithmeticException.
		int count = nums[0] / Math.abs(nums[1]); // 计算需要移动多少次
		count = (nums[0] % Math.abs(nums[1])) ==  0? count : count + 1; // 如果无法整除，次数加1
		for (int i = 0; i < count; i++) {
			publishProgress(new Integer[] { nums[0], nums[1], i + 1 });
			try {
				Thread.sleep(10); // 每步之间停顿，移动才有动画
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseActivity.setSliding(activity, false);
		super.onPostExecute((Void) result);
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] nums = (Integer[]) values;
		final int step = nums[1];
		final int moved = Math.abs(step) * nums[2]; // 本次已移动的距离
		int dis = nums[0] - moved; // 剩余的距离
		// Full steps keep the step's sign, and the last one shrinks to what is left. For total 25
		// and step -10: after step 3, moved is 30 and dis is -5, so next is -(10-5) = -5, for
		// moves of -10, -10 and -5.
		int next = step < 0 ? (dis > 0 ? step
				: -(Math.abs(step) - Math.abs(dis))) : (dis > 0 ? step
				: Math.abs(step) - Math.abs(dis));
		BaseActivity.slideBy(activity, next);
	}
}
