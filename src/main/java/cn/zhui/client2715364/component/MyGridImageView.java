/*
 * An image view that, when built with square true, measures its height from its width's spec, so
 * it comes out square.
 */
package cn.zhui.client2715364.component;

import android.content.Context;
import android.widget.ImageView;

/**
 * A grid cell image, kept square when asked.
 */
public class MyGridImageView extends ImageView {
	private final boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
	}
}
