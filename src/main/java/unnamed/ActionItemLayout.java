/*
 * A LinearLayout that inflates a fixed layout into itself and keeps public references to its top
 * and bottom sections, avatar image and action button, which the caller fills.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.view.ActionView;

public final class ActionItemLayout extends LinearLayout
{
	public RelativeLayout topLayout;
	public RelativeLayout bottomLayout;
	public ImageView avatar;
	public Button actionButton;

	/**
	 * The ActionView argument is not used; only the context is needed.
	 */
	public ActionItemLayout(ActionView actionview, Context context)
	{
		super(context);
		inflate(context, 0x7f030003, this);
		topLayout = (RelativeLayout)findViewById(0x7f090012);
		bottomLayout = (RelativeLayout)findViewById(0x7f090015);
		avatar = (ImageView)findViewById(0x7f090010);
		actionButton = (Button)findViewById(0x7f090011);
	}
}
