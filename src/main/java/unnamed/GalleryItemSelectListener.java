/*
 * Keeps one gallery's first-page flag current: on each selection it writes true into the gallery's
 * slot when item 0 is selected and false otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2715364.component.ModulePageLayout;

final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener
{
  private GalleryLayout holder;

  GalleryItemSelectListener(GalleryLayout holder, ModulePageLayout layout)
  {
    this.holder = holder;
  }

  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    if (position == 0)
    {
      // holder.index is the slot GalleryLayout reserved in the shared list when it was built.
      ModulePageLayout.getFirstPageStates(holder.layout).set(holder.index, true);
      return;
    }
    ModulePageLayout.getFirstPageStates(holder.layout).set(holder.index, false);
  }

  public final void onNothingSelected(AdapterView parent)
  {
  }
}
