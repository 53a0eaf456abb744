/*
 * Caps a comment input at 140 characters and keeps its counter label current. On each text change
 * it writes the length followed by a suffix string. Longer text is cut back to 140 and the counter
 * turns red; otherwise the counter gets its normal colour.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2715364.view.ActionView;

public final class CharLimitWatcher
	implements TextWatcher
{
	private ActionView actionView;
	private CommentInputLayout holder;

	public CharLimitWatcher(ActionView actionview, CommentInputLayout commentinputlayout)
	{
		actionView = actionview;
		holder = commentinputlayout;
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		holder.counterText.setText((new StringBuilder(String.valueOf(holder.editText.getText().length()))).append(actionView.getResources().getString(0x7f07001e)).toString());
		// Example: pasting up to 150 characters keeps the first 140, positions 0 to 139.
		if(holder.editText.getText().length() > 140)
		{
			holder.editText.setText(holder.editText.getText().subSequence(0, 140));
			holder.counterText.setTextColor(Color.RED);
		} else
		{
			holder.counterText.setTextColor(actionView.getResources().getColor(0x7f08005e));
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	public final void afterTextChanged(Editable editable)
	{
		if(holder.editText.getText().length() > 140)
			holder.editText.getText().subSequence(0, 140);
	}
}
