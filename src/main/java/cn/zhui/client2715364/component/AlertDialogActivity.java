/*
 * Shows a notice whose message is the Intent's "ReturnCode" and whose single button runs
 * DialogClickListener. The listener classes read the status flag, the UIControl value and the
 * action through the static getters. The dialog cannot be cancelled, and key presses go to
 * BackKeyListener.
 */
package cn.zhui.client2715364.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client2715364.R;
import unnamed.ActionItem;
import unnamed.BackKeyListener;
import unnamed.DialogClickListener;

/**
 * Shows a server result that comes with a follow-up action. For a successful result ("Status")
 * the button acts on "UIControl"; otherwise it opens the "ActionItem".
 */
public class AlertDialogActivity extends Activity {
	private boolean resultDialog;
	private int resultType;
	private ActionItem action;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resultDialog = getIntent().getBooleanExtra("Status", false);
		resultType = getIntent().getIntExtra("UIControl", 0);
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// The button shows the action's title unless there is no action or the title is empty.
		// When an action is present, its title must not be null, or equals throws.
		String label = action != null && !action.title.equals("") ? action.title : getString(R.string.btn_ok);
		new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice)
				.setMessage(getIntent().getStringExtra("ReturnCode"))
				.setPositiveButton(label, new DialogClickListener(this))
				.setOnKeyListener(new BackKeyListener(this)).setCancelable(false).show();
	}

	public static boolean isResultDialog(AlertDialogActivity activity) {
		return activity.resultDialog;
	}

	public static int getResultType(AlertDialogActivity activity) {
		return activity.resultType;
	}

	public static ActionItem getAction(AlertDialogActivity activity) {
		return activity.action;
	}
}
