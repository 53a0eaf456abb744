/*
 * Builds the change-password screen: inflates a layout resource into this RelativeLayout, finds
 * the old and new password fields and the submit view, attaches a ChangePasswordClickListener to
 * it and sets the activity title from a string resource.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2715364.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout {

	/**
	 * The background runnable reads this to reach the activity's handler, preferences and
	 * finish().
	 */
	final ChangePasswordActivity activity;

	public ChangePasswordLayout(final ChangePasswordActivity activity,
			final Context context) {
		super(context);
		this.activity = activity;
		inflate(context, 2130903063, this);
		final EditText oldPassEditText = (EditText) findViewById(2131296344);
		final EditText newPassEditText = (EditText) findViewById(2131296345);
		((TextView) findViewById(2131296346))
				.setOnClickListener(new ChangePasswordClickListener(this,
						activity, oldPassEditText, newPassEditText));
		activity.setTitleText(getResources().getString(2131165347), null);
	}
}
