package cn.zhui.client2715364.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/**
 * The text of a module page's text item (ModuleItemView), in a frame.
 */
public class FrameTextView extends TextView {
	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Frames the text in the colour of its state (1 selected, 2 not selected); a selected item is
	 * filled in a light tint. Item style 1 rounds the frame's corners.
	 */
	public void applyConfig(ModuleConfig config, int state, int itemStyle) {
		GradientDrawable frame = new GradientDrawable();
		int color = state == 1 ? config.selectedTextColor : config.textColor;
		frame.setStroke(2, color);
		if (state == 1) frame.setColor(color & 0x00FFFFFF | 0x22000000);
		frame.setCornerRadius(itemStyle == 1 ? 12 : 0);
		setBackgroundDrawable(frame);
	}
}
