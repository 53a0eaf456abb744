/*
 * Sets the application's exit-pending flag back to false through MyApplication.setExitPending when
 * run.
 */
package unnamed;

import cn.zhui.client2715364.MyApplication;

// 重置应用中的标志
public final class ResetFlagRunnable implements Runnable {
	private MyApplication application;

	public ResetFlagRunnable(final MyApplication application) {
		this.application = application;
	}

	@Override
	public final void run() {
		MyApplication.setExitPending(application, false);
	}
}
