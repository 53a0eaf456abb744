/*
 * Inflates a fixed layout resource into this LinearLayout and exposes the MyRoller found in it
 * through the public roller field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2715364.component.ModulePageLayout;
import cn.zhui.client2715364.component.MyRoller;

public final class RollerLayout extends LinearLayout
{
  public MyRoller roller;

  public RollerLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, 2130903111, this);
    roller = ((MyRoller)findViewById(2131296552));
  }
}
