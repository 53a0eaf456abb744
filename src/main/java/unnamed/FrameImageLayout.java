/*
 * Inflates a fixed layout resource into this LinearLayout and exposes the FrameImageView found in
 * it as a public field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2715364.component.FrameImageView;
import cn.zhui.client2715364.component.ModulePageLayout;

public final class FrameImageLayout extends LinearLayout
{
  public FrameImageView image;

  public FrameImageLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, 2130903109, this);
    image = ((FrameImageView)findViewById(2131296550));
  }
}
