package unnamed;

import cn.zhui.client2715364.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Worker that steps a gallery every 3 seconds, bouncing between its ends, until its screen is
 * destroyed or the thread is interrupted.
 */
public final class GalleryAutoScroll implements Runnable
{
  private ModulePageLayout layout;
  private GalleryLayout holder;
  private ArrayList items;
  private ModuleConfig config;

  public GalleryAutoScroll(ModulePageLayout layout, GalleryLayout holder, ArrayList items, ModuleConfig config)
  {
    this.layout = layout;
    this.holder = holder;
    this.items = items;
    this.config = config;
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
      // Clears this gallery's touch flag on every tick.
      ModulePageLayout.getTouchStates(layout).set(holder.index, false);
      if (holder.backward)
      {
        // While backward is true it steps back and flips at position 0.
        holder.gallery.scrollToPrevious();
        if (holder.gallery.getSelectedItemPosition() <= 0)
          holder.backward = !holder.backward;
        continue;
      }
      holder.gallery.scrollToNext();
      // With columns above 1 the turn comes earlier: 10 items and 2 columns flip at 7.
      int last = -1 + items.size();
      if (config.columnCount > 1)
        last -= config.columnCount;
      if (holder.gallery.getSelectedItemPosition() >= last)
        holder.backward = !holder.backward;
    }
  }
}
