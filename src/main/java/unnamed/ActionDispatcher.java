package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.main;

/**
 * Opens the screen of an action, and shows failures.
 */
public final class ActionDispatcher {
	public static final int REQUEST_ACTION = 60234;

	/**
	 * Starts BaseActivity for the action: from main as a new screen (mode 0), from another screen
	 * for its result (mode 1).
	 */
	public static void dispatch(Context context, ActionItem item, InnerItem inner) {
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", inner);
		if (!item.keepHistory) intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		int mode = context instanceof Activity && !(context instanceof main) ? 1 : 0;
		if (mode == 1) {
			((Activity) context).startActivityForResult(intent, REQUEST_ACTION);
		} else {
			if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/** Shows a failure: the result's first action when it has one, else the message. */
	public static void showError(Activity activity, String message, HtmlResult result) {
		activity.runOnUiThread(new ResultDialogTask(result, activity, message));
	}
}
