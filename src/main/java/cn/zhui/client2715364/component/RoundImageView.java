/*
 * A plain ImageView subclass that adds no drawing or behaviour of its own.
 */
package cn.zhui.client2715364.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An avatar image view.
 */
public class RoundImageView extends ImageView {
	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
