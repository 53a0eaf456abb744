/*
 * A LinearLayout that inflates a fixed layout holding one check box and exposes that box publicly.
 * The ActionView argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2715364.view.ActionView;

public final class CheckBoxLayout extends LinearLayout
{
	public CheckBox checkBox;

	public CheckBoxLayout(ActionView actionview, Context context)
	{
		super(context);
		inflate(context, 0x7f030001, this);
		checkBox = (CheckBox)findViewById(0x7f090009);
	}
}
