/*
 * Inflates a fixed layout resource into this LinearLayout and exposes the MyListView found in it
 * through the public list field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2715364.component.ModulePageLayout;
import cn.zhui.client2715364.component.MyListView;

public final class ModuleListCell extends LinearLayout
{
  public MyListView list;

  public ModuleListCell(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, 2130903110, this);
    list = ((MyListView)findViewById(2131296551));
  }
}
