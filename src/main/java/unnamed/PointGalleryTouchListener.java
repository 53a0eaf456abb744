/*
 * Keeps this dotted gallery's slot in the page's touch-state list set while a finger is on it;
 * returning false lets the gallery still handle the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2715364.component.ModulePageLayout;

final class PointGalleryTouchListener implements View.OnTouchListener
{
  private PointGalleryLayout holder;

  PointGalleryTouchListener(PointGalleryLayout holder,  ModulePageLayout layout)
  {
    this.holder = holder;
  }

  // marks the gallery as touched while a finger is down or moving
  public final boolean onTouch(View view, MotionEvent event)
  {
    // 0, 1 and 2 are MotionEvent down, up and move; other actions such as cancel leave the flag as
    // it was.
    if ((event.getAction() != 0) && (event.getAction() != 2))
    {
      if (event.getAction() == 1)
        ModulePageLayout.getTouchStates(holder.layout).set(holder.index, false);
    }
    else
    {
      ModulePageLayout.getTouchStates(holder.layout).set(holder.index, true);
    }
    return false;
  }
}
