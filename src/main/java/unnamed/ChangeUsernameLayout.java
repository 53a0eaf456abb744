/*
 * Builds the change-username screen: inflates a layout resource into this RelativeLayout, finds
 * the password and new-name fields and the submit view, wires the submit view to a
 * ChangeUsernameClickListener and sets the activity title from a string resource.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2715364.ChangeUsernameActivity;

// 修改用户名界面
public final class ChangeUsernameLayout extends RelativeLayout {

	/**
	 * The background runnable uses this to post messages, write preferences and finish the screen.
	 */
	final ChangeUsernameActivity activity;

	public ChangeUsernameLayout(final ChangeUsernameActivity activity,
			final Context context) {
		super(context);
		this.activity = activity;
		inflate(context, 2130903057, this);
		final EditText passwordEditText = (EditText) findViewById(2131296328);
		final EditText newNameEditText = (EditText) findViewById(2131296329);
		((TextView) findViewById(2131296331))
				.setOnClickListener(new ChangeUsernameClickListener(this,
						activity, passwordEditText, newNameEditText));
		activity.setTitleText(getResources().getString(2131165346), null);
	}
}
