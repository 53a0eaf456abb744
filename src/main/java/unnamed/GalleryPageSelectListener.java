/*
 * On each selection in a dotted gallery, moves the page indicator to the selected position, then
 * records in the page's shared first-page list whether item 0 is selected, in the slot the
 * PointGalleryLayout reserved.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2715364.component.ModulePageLayout;

public final class GalleryPageSelectListener implements AdapterView.OnItemSelectedListener
{
  private ModulePageLayout layout;
  private PointGalleryLayout holder;

  public GalleryPageSelectListener(ModulePageLayout layout, PointGalleryLayout holder)
  {
    this.layout = layout;
    this.holder = holder;
  }

  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    holder.selectPage(position);
    if (position == 0)
    {
      ModulePageLayout.getFirstPageStates(layout).set(holder.index, true);
      return;
    }
    ModulePageLayout.getFirstPageStates(layout).set(holder.index, false);
  }

  public final void onNothingSelected(AdapterView parent)
  {
  }
}
