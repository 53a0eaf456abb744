/*
 * Draws pageCount dots aligned to the right edge, each with a radius of a quarter of the view
 * height, painting the dot at pageIndex white and the others gray.
 */
package cn.zhui.client2715364.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gallery's page dots: one dot a page, the current one white.
 */
public class PointPageView extends View {
	public int pageCount;
	private int pageIndex;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = getHeight() / 4f;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == pageIndex ? Color.WHITE : Color.GRAY);
			// Dot i is centred (pageCount - i) * 3 radii left of the right edge; with height 20
			// (radius 5) and 3 pages, the centres sit 45, 30 and 15 px from that edge.
			canvas.drawCircle(getWidth() - (pageCount - i) * radius * 3, getHeight() / 2f, radius, paint);
		}
	}
}
