/*
 * Inflates a fixed layout resource into this LinearLayout and exposes its MyListView as the public
 * list field for callers.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2715364.component.ModulePageLayout;
import cn.zhui.client2715364.component.MyListView;

public final class ModuleListLayout extends LinearLayout
{
  public MyListView list;

  public ModuleListLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, 2130903110, this);
    list = ((MyListView)findViewById(2131296551));
  }
}
