package cn.zhui.client2715364.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2715364.BaseActivity;
import unnamed.ListInfo;

/**
 * The list's items on a map (the maps issue completes it); its plain form, which ListLoadTask names.
 */
public class CListMapView extends LinearLayout {
	public CListMapView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ListInfo info) {
	}
}
