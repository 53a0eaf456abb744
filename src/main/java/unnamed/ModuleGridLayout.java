/*
 * Inflates a fixed layout resource into this LinearLayout and exposes the MyGridView found in it
 * through the public grid field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2715364.component.ModulePageLayout;
import cn.zhui.client2715364.component.MyGridView;

public final class ModuleGridLayout extends LinearLayout
{
  public MyGridView grid;

  public ModuleGridLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, 2130903108, this);
    grid = ((MyGridView)findViewById(2131296549));
  }
}
