/*
 * Builds the full-screen ad overlay on the UI thread. It sets the root view as content and creates
 * a centered vertical layout with the configured background, plus an optional close-on-touch
 * handler. For displayType 0 or 1 it adds an image view and starts AdImageLoadTask, which later
 * counts down the image latch. For any other type it counts the latch down at once, because no
 * image will load.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2715364.PhoneGap;

final class AdvLayoutTask
    implements Runnable
{

    final AdvPopupTask parent;

    AdvLayoutTask(AdvPopupTask advpopuptask)
    {
        parent = advpopuptask;
    }

    public final void run()
    {
        parent.gap.setContentView(PhoneGap.getRootView(parent.gap));
        PhoneGap.setAdvLayout(parent.gap, new LinearLayout(parent.gap));
        // MATCH_PARENT in both directions makes the overlay cover the whole root view.
        PhoneGap.getAdvLayout(parent.gap).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PhoneGap.getAdvLayout(parent.gap).setGravity(Gravity.CENTER);
        PhoneGap.getAdvLayout(parent.gap).setOrientation(LinearLayout.VERTICAL);
        PhoneGap.getAdvLayout(parent.gap).setBackgroundColor(parent.gap.advConfig.backgroundColor);
        // This handler hides the overlay on any touch, separately from the image tap handler that
        // only displayType 0 gets.
        if (parent.gap.advConfig.closeOnTouch)
            PhoneGap.getAdvLayout(parent.gap).setOnTouchListener(new AdvTouchListener(this));
        switch (parent.gap.advConfig.displayType)
        {
        case 0:
        case 1:
            PhoneGap.setAdvImage(parent.gap, new ImageView(parent.gap));
            PhoneGap.getAdvImage(parent.gap).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            PhoneGap.getAdvLayout(parent.gap).addView(PhoneGap.getAdvImage(parent.gap));
            // The overlay is attached to the root view only in the image cases.
            PhoneGap.getRootView(parent.gap).addView(PhoneGap.getAdvLayout(parent.gap));
            (new AdImageLoadTask(parent.gap, parent.gap, PhoneGap.getAdvImage(parent.gap), parent.gap.advConfig.actions)).execute(new String[] {
                parent.gap.advConfig.imageUrl
            });
            break;

        default:
            PhoneGap.getImageLatch().countDown();
            break;
        }
    }
}
