/*
 * A LinearLayout that inflates a fixed layout and exposes its icon, submit button, text field and
 * counter label as public fields. CharLimitWatcher drives the text field and the counter.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.view.ActionView;

public final class CommentInputLayout extends LinearLayout
{
	public ImageView icon;
	public Button submitButton;
	public EditText editText;
	public TextView counterText;

	public CommentInputLayout(ActionView actionview, Context context)
	{
		super(context);
		inflate(context, 0x7f030002, this);
		icon = (ImageView)findViewById(0x7f09000b);
		submitButton = (Button)findViewById(0x7f09000c);
		editText = (EditText)findViewById(0x7f09000d);
		counterText = (TextView)findViewById(0x7f09000e);
	}
}
