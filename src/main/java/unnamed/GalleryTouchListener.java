/*
 * Records, per gallery, in the page's shared touch-state list whether a finger is on it; returning
 * false leaves the event to the gallery's own scrolling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2715364.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener
{
  private GalleryLayout holder;
  GalleryTouchListener(GalleryLayout holder,  ModulePageLayout layout)
  {
    this.holder = holder;
  }

  // marks the gallery as touched while a finger is down or moving
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Actions 0, 1 and 2 are MotionEvent down, up and move; any other action, such as a cancel,
    // leaves the flag unchanged.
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
