/*
 * Drives a PointGalleryLayout's gallery from a background Runnable, sharing its backward flag and
 * its slot in the page's touch-state list, which each step resets to false. The direction flips
 * when the position read before the step is at an end.
 */
package unnamed;

import cn.zhui.client2715364.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Worker that steps a dotted gallery every 3 seconds between its ends, until its screen is
 * destroyed or the thread is interrupted.
 */
public final class PointGalleryAutoScroll implements Runnable
{
  private ModulePageLayout layout;
  private PointGalleryLayout holder;
  private ArrayList items;

  public PointGalleryAutoScroll(ModulePageLayout layout, PointGalleryLayout holder, ArrayList items)
  {
    this.layout = layout;
    this.holder = holder;
    this.items = items;
  }

  public final void run()
  {
    while (!ModulePageLayout.getActivity(layout).isDestroyed())
    {
      try
      {
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        return;
      }
      ModulePageLayout.getTouchStates(layout).set(holder.index, false);
      // Read before scrolling: with 3 items going forward, steps taken from positions 0 and 1 keep
      // the direction and the step taken from position 2 flips it.
      int position = holder.gallery.getSelectedItemPosition();
      if (holder.backward)
      {
        holder.gallery.scrollToPrevious();
        if (position <= 0)
          holder.backward = !holder.backward;
        continue;
      }
      holder.gallery.scrollToNext();
      if (position >= -1 + items.size())
        holder.backward = !holder.backward;
    }
  }
}
