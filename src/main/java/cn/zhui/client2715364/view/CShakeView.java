package cn.zhui.client2715364.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2715364.BaseActivity;
import unnamed.ActionItem;

/**
 * The shake screen (the media area writes it); its plain form, which ListLoadTask names.
 */
public class CShakeView extends LinearLayout {
	public CShakeView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item) {
	}
}
