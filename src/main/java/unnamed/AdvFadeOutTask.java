/*
 * Fades the ad layout from opaque to transparent over one second and sets it to GONE. It then
 * counts down the ad latch, so the startup thread can go on to load the start URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2715364.PhoneGap;

public final class AdvFadeOutTask
    implements Runnable
{

    private PhoneGap gap;

    public AdvFadeOutTask(PhoneGap phonegap)
    {
        gap = phonegap;
    }

    public final void run()
    {
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        alphaanimation.setDuration(1000L);
        PhoneGap.getAdvLayout(gap).startAnimation(alphaanimation);
        PhoneGap.getAdvLayout(gap).setVisibility(View.GONE);
        PhoneGap.getAdvLatch().countDown();
    }
}
