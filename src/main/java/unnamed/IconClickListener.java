/*
 * Click handler for a loaded icon that runs the task's first action and hides the icon panel at
 * once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask task;

	IconClickListener(IconLoadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		// With no actions in the list, the click does nothing.
		if (task.items.size() > 0) {
			ActionItem item = task.items.get(0);
			ActionDispatcher.dispatch(task.activity, item, null);
			// The pending fade-out is removed so it cannot run after the panel is already hidden.
			task.activity.handler.removeCallbacks(HtmlModeActivity.getFadeOutRunnable(task.activity));
			HtmlModeActivity.getIconPanel(task.activity).setVisibility(View.GONE);
		}
	}
}
