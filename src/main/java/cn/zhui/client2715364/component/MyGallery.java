package cn.zhui.client2715364.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/**
 * A banner gallery that its auto-scroll steps one item at a time, from any thread.
 */
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollToPrevious() {
		post(new Runnable() {
			public void run() {
				onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
			}
		});
	}

	public void scrollToNext() {
		post(new Runnable() {
			public void run() {
				onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			}
		});
	}
}
