package cn.zhui.client2715364.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image of a module page's framed-image block (FrameImageLayout).
 */
public class FrameImageView extends ImageView {
	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
