/*
 * Click listener bound to one ModuleEntry at creation; on a click it picks the entry's first
 * action marked default, or its first action if none is, and dispatches it, passing the entry in
 * an InnerItem only when the entry has more than one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.component.ModulePageLayout;

public final class ModuleItemClickListener implements View.OnClickListener
{
  private ModulePageLayout layout;
  private ModuleEntry item;

  public ModuleItemClickListener(ModulePageLayout layout, ModuleEntry item)
  {
    this.layout = layout;
    this.item = item;
  }

  public final void onClick(View view)
  {
    // A null or empty action list makes the click do nothing.
    if ((item.actions != null) && (item.actions.size() > 0))
    {
      ActionItem action = (ActionItem)item.actions.get(0);
      for (int i = 0; i < item.actions.size(); i++)
      {
        if (((ActionItem)item.actions.get(i)).isDefault)
        {
          action = (ActionItem)item.actions.get(i);
          break;
        }
      }
      if (item.actions.size() > 1)
      {
        InnerItem innerItem = new InnerItem(true, null, item);
        ActionDispatcher.dispatch(ModulePageLayout.getActivity(layout), action, innerItem);
        return;
      }
      if ((item.actions.size() == 1) && (action != null))
        ActionDispatcher.dispatch(ModulePageLayout.getActivity(layout), action, null);
    }
  }
}
