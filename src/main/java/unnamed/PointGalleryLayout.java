/*
 * Builds a gallery cell with a dot page indicator: inflates its layout, shows the indicator, hides
 * the overlay, reserves a slot for itself in the page's shared touch-state and first-page lists,
 * and attaches a touch listener. selectPage moves the dots and is what GalleryPageSelectListener
 * calls on each selection.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.component.ModulePageLayout;
import cn.zhui.client2715364.component.MyGallery;
import cn.zhui.client2715364.component.PointPageView;

public final class PointGalleryLayout extends LinearLayout
{
  final ModulePageLayout layout;

  boolean backward = true;

  public MyGallery gallery;

  private RelativeLayout overlay;

  public PointPageView pageIndicator;
  int index;

  public PointGalleryLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    this.layout = layout;
    inflate(context, 2130903107, this);
    gallery = ((MyGallery)findViewById(2131296546));
    overlay = ((RelativeLayout)findViewById(2131296547));
    pageIndicator = ((PointPageView)findViewById(2131296548));
    pageIndicator.setVisibility(0);
    overlay.setVisibility(8);
    gallery.setSpacing(-1);
    ModulePageLayout.getTouchStates(layout).add(Boolean.valueOf(false));
    ModulePageLayout.getFirstPageStates(layout).add(Boolean.valueOf(true));
    // Both lists just grew by one, so the touch list's last index is this gallery's slot in each.
    index = (-1 + ModulePageLayout.getTouchStates(layout).size());
    gallery.setOnTouchListener(new PointGalleryTouchListener(this, layout));
  }
  public final void selectPage(int page)
  {
    pageIndicator.setPageIndex(page);
  }
}
