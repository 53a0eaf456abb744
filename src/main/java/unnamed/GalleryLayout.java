/*
 * Builds an auto-scrolling gallery cell: inflates its layout, hides the overlay, reserves a
 * touch-state and a first-page-state slot in lists shared across the page, and attaches listeners
 * that keep both slots current.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.component.ModulePageLayout;
import cn.zhui.client2715364.component.MyGallery;

public final class GalleryLayout extends LinearLayout
{
  final ModulePageLayout layout;

  /**
   * Starts true, so GalleryAutoScroll, finding position 0 on its first step, flips to forward.
   */
  boolean backward = true;

  public MyGallery gallery;

  private RelativeLayout overlay;
  int index;

  public GalleryLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    this.layout = layout;
    inflate(context, 2130903107, this);
    gallery = ((MyGallery)findViewById(2131296546));
    overlay = ((RelativeLayout)findViewById(2131296547));
    overlay.setVisibility(8);
    gallery.setSpacing(-1);
    ModulePageLayout.getTouchStates(layout).add(Boolean.valueOf(false));
    ModulePageLayout.getFirstPageStates(layout).add(Boolean.valueOf(true));
    // Both lists just gained one entry, so the touch list's last index is this gallery's slot in
    // each, as long as every user appends to both together.
    index = (-1 + ModulePageLayout.getTouchStates(layout).size());
    gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
    gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this, layout));
  }
}
