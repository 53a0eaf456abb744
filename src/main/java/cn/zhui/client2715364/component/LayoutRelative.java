package cn.zhui.client2715364.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.LayoutRelativeGestureListener;

/**
 * The container that a screen's content view is added to. While touchable, it takes a rightward
 * drag from its children (LayoutRelativeGestureListener); a screen makes it untouchable while its
 * content needs that drag itself.
 */
public class LayoutRelative extends RelativeLayout {
	public boolean gestureEnabled;
	public boolean swipeEnabled;
	private boolean touchDown;
	private boolean touchable = true;
	private Object swipeListener;
	private GestureDetector detector;

	public LayoutRelative(Context context) {
		super(context);
		detector = new GestureDetector(context, new LayoutRelativeGestureListener(this));
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new LayoutRelativeGestureListener(this));
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) touchDown = false;
		return touchable && detector.onTouchEvent(event);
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
