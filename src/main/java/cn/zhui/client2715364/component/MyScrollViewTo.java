package cn.zhui.client2715364.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollAnimationHandler;

/**
 * A scroll view that moves its content back to the top in steps, every 5 ms, from where it was
 * pulled to.
 */
public class MyScrollViewTo extends ScrollView {
	private final ScrollAnimationHandler handler = new ScrollAnimationHandler(this);
	private int offset;
	private int step;
	private boolean scrolling;

	public MyScrollViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Scrolls from offset back to 0, step pixels at a time (its sign opposite to offset's). */
	public void scrollBack(int offset, int step) {
		this.offset = offset;
		this.step = step;
		scrolling = true;
		handler.sendEmptyMessage(0);
	}

	public static int getOffset(MyScrollViewTo view) {
		return view.offset;
	}

	public static void setOffset(MyScrollViewTo view, int offset) {
		view.offset = offset;
	}

	public static void advanceOffset(MyScrollViewTo view, int step) {
		view.offset += step;
	}

	public static int getStep(MyScrollViewTo view) {
		return view.step;
	}

	public static boolean isScrolling(MyScrollViewTo view) {
		return view.scrolling;
	}

	public static View getScrollTarget(MyScrollViewTo view) {
		return view;
	}
}
