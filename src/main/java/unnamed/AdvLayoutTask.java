package unnamed;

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
        PhoneGap.getAdvLayoutToResize(parent.gap).setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        PhoneGap.getAdvLayoutToCenter(parent.gap).setGravity(17);
        PhoneGap.getAdvLayoutToOrient(parent.gap).setOrientation(1);
        PhoneGap.getAdvLayoutToPaint(parent.gap).setBackgroundColor(parent.gap.advConfig.backgroundColor);
        if (parent.gap.advConfig.closeOnTouch)
            PhoneGap.getAdvLayoutToTouch(parent.gap).setOnTouchListener(new AdvTouchListener(this));
        switch (parent.gap.advConfig.displayType)
        {
        case 0:
        case 1:
            PhoneGap.setAdvImage(parent.gap, new ImageView(parent.gap));
            PhoneGap.getAdvImageToResize(parent.gap).setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            PhoneGap.getAdvLayoutToFill(parent.gap).addView(PhoneGap.getAdvImageToAttach(parent.gap));
            PhoneGap.getRootViewToAttach(parent.gap).addView(PhoneGap.getAdvLayoutToAttach(parent.gap));
            (new AdImageLoadTask(parent.gap, parent.gap, PhoneGap.getAdvImageToLoad(parent.gap), parent.gap.advConfig.actions)).execute(new String[] {
                parent.gap.advConfig.imageUrl
            });
            break;

        default:
            break;
        }
    }
}
