package cn.zhui.client2715364.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonTouchListener;

/**
 * A tool button of an image and a label: its child TextView tagged "mText" is highlighted while the
 * button is pressed or focused.
 */
public class ImgTxtButton extends LinearLayout {
	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		setFocusable(true);
		setOnTouchListener(new ImgTxtButtonTouchListener(this));
		setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
	}
}
