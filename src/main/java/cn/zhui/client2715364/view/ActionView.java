package cn.zhui.client2715364.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The page of a form/show action. Plain form: the module area writes the page; the order screens
 * need only the type (NamedValue's constructor names it).
 */
public class ActionView extends LinearLayout {
	public ActionView(Context context) {
		super(context);
	}
}
