/*
 * Drives a pull-down panel from touch events using the view's shared offset. On a move with a
 * negative offset, the panel's top margin follows half the offset, and the overlay appears past
 * -100. On release, the panel opens below -100 or the overlay is hidden, and a ScrollAnimTask
 * animates the remaining distance. It always returns false, so the event is not consumed and goes
 * on to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class PanelTouchListener implements View.OnTouchListener {
    private WeShopPersonalCenterView view;

    public PanelTouchListener(WeShopPersonalCenterView view) {
	this.view = view;
    }

    public final boolean onTouch(View v, MotionEvent event) {
	if (event.getAction() == MotionEvent.ACTION_UP) {
	    // On ACTION_UP this check runs, and so does the later release branch that starts the
	    // scroll animation.
	    if (view.getOffsetState(this.view).offset < -100) {
		view.openPanel(this.view);
	    } else {
		view.getOverlay(this.view).setVisibility(View.GONE);
	    }
	}
	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getPanel(this.view).getLayoutParams();
	if (view.getOffsetState(this.view).offset < 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
	    if (view.getOffsetState(this.view).offset < -100) {
		view.getOverlay(this.view).setVisibility(View.VISIBLE);
	    }
	    // Example: if 150 dp is 300 px and the offset is -120, the margin is -(300 + -60) = -240,
	    // which is 60 px further down than -300.
	    params.setMargins(0, -(DensityUtil.dipToPx(WeShopPersonalCenterView.getActivity(this.view), (float) 150) + view.getOffsetState(this.view).offset / 2), 0, 0);
	    view.getPanel(this.view).setLayoutParams(params);
	} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
	    // The distance is 150 dp less the absolute top margin. With a margin of -240 and 150 dp as
	    // 300 px, it is 60, which the task covers in steps of -10.
	    int distance = ((DensityUtil.dipToPx(WeShopPersonalCenterView.getActivity(this.view), (float) 150)) - Math.abs(((LinearLayout.LayoutParams) view.getPanel(this.view)
		    .getLayoutParams()).topMargin));
	    ScrollAnimTask task = new ScrollAnimTask(this.view);
	    task.execute(new Integer[] { Integer.valueOf(distance), -10 });
	}
	return false;
    }
}
