package cn.zhui.client2715364.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * A text roller: each switch rolls the current frame out and the next one in.
 */
public class MyRoller extends FrameLayout {
	public FrameLayout currentFrame;
	public FrameLayout nextFrame;

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		currentFrame = new FrameLayout(context);
		nextFrame = new FrameLayout(context);
		addView(currentFrame);
		addView(nextFrame);
	}

	/** Starts the switch: mode 0 rolls upwards, 1 leftwards, any other fades. */
	public void setAnimation(int mode) {
		Animation out, in;
		if (mode == 0) {
			out = new TranslateAnimation(1, 0, 1, 0, 1, 0, 1, -1);
			in = new TranslateAnimation(1, 0, 1, 0, 1, 1, 1, 0);
		} else if (mode == 1) {
			out = new TranslateAnimation(1, 0, 1, -1, 1, 0, 1, 0);
			in = new TranslateAnimation(1, 1, 1, 0, 1, 0, 1, 0);
		} else {
			out = new AlphaAnimation(1, 0);
			in = new AlphaAnimation(0, 1);
		}
		out.setDuration(500);
		out.setFillAfter(true);
		in.setDuration(500);
		currentFrame.startAnimation(out);
		nextFrame.startAnimation(in);
	}
}
