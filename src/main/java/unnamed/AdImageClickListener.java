/*
 * When the ad image is tapped, dispatches the first configured action and cancels the pending
 * timed close. It then hides the ad layout and counts down the ad latch, so the startup thread
 * waiting in AdvPopupTask can continue.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.PhoneGap;

final class AdImageClickListener
    implements android.view.View.OnClickListener
{

    private AdImageLoadTask loader;

    AdImageClickListener(AdImageLoadTask adimageloadtask)
    {
        loader = adimageloadtask;
    }

    public final void onClick(View view)
    {
        // With an empty action list a tap does nothing and the ad stays up.
        if(loader.actions.size() > 0)
        {
            ActionDispatcher.dispatch(loader.gap, loader.actions.get(0), null);
            loader.gap.handler.removeCallbacks(PhoneGap.getCloseAdvTask(loader.gap));
            PhoneGap.getAdvLayout(loader.gap).setVisibility(View.GONE);
            PhoneGap.getAdvLatch().countDown();
        }
    }
}
