/*
 * Posted on the UI thread once the ad is shown. It schedules the shared close-ad task to run after
 * advConfig.showMillis milliseconds; the tap and touch handlers cancel that task.
 */
package unnamed;

import cn.zhui.client2715364.PhoneGap;

final class AdvDismissTask
    implements Runnable
{

    private AdvPopupTask parent;

    AdvDismissTask(AdvPopupTask advpopuptask)
    {
        parent = advpopuptask;
    }

    public final void run()
    {
        parent.gap.handler.postDelayed(PhoneGap.getCloseAdvTask(parent.gap), parent.gap.advConfig.showMillis);
    }
}
