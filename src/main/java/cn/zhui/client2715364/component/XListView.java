package cn.zhui.client2715364.component;

import android.content.Context;
import android.widget.ListView;

/**
 * A list that loads its next page when scrolled to its end; allLoaded tells that the last page is
 * in.
 */
public class XListView extends ListView {
	public boolean allLoaded;

	public XListView(Context context) {
		super(context);
	}

	public XListView(Context context, android.util.AttributeSet attrs) {
		super(context, attrs);
	}
}
