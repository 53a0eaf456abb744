/*
 * Closes the ad overlay on any touch. It cancels the pending timed close, hides the layout, counts
 * down the ad latch and returns true to consume the event. It reaches the shared state through the
 * owning AdvLayoutTask and its AdvPopupTask.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2715364.PhoneGap;

final class AdvTouchListener
    implements android.view.View.OnTouchListener
{

    private AdvLayoutTask parent;

    AdvTouchListener(AdvLayoutTask advlayouttask)
    {
        parent = advlayouttask;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        parent.parent.gap.handler.removeCallbacks(PhoneGap.getCloseAdvTask(parent.parent.gap));
        PhoneGap.getAdvLayout(parent.parent.gap).setVisibility(View.GONE);
        PhoneGap.getAdvLatch().countDown();
        return true;
    }
}
