package cn.zhui.client2715364.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container that a screen's content view is added to.
 */
public class LayoutRelative extends RelativeLayout {
	public boolean gestureEnabled;
	public boolean swipeEnabled;
	private boolean touchDown;
	private boolean touchable = true;
	private Object swipeListener;

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	public static void setTouchDown(LayoutRelative layout, boolean down) {
		layout.touchDown = down;
	}

	public static boolean isTouchDown(LayoutRelative layout) {
		return layout.touchDown;
	}

	public static Object getSwipeListener(LayoutRelative layout) {
		return layout.swipeListener;
	}
}
