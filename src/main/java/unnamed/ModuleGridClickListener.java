/*
 * Handles a tap on a grid cell by looking up the tapped ModuleEntry and dispatching one of its
 * actions through ActionDispatcher; entries with a null or empty action list do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2715364.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleGridClickListener implements AdapterView.OnItemClickListener
{
  private ModulePageLayout layout;
  private ArrayList items;

  public ModuleGridClickListener(ModulePageLayout layout, ArrayList items)
  {
    this.layout = layout;
    this.items = items;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    if ((((ModuleEntry)items.get(position)).actions != null) && (((ModuleEntry)items.get(position)).actions.size() > 0))
    {
      ModuleEntry entry = (ModuleEntry)items.get(position);
      // Falls back to the first action when none is marked default; the first default found wins.
      ActionItem action = (ActionItem)entry.actions.get(0);
      // prefer the action marked as default
      for (int i = 0; i < entry.actions.size(); i++)
      {
        if (((ActionItem)entry.actions.get(i)).isDefault)
        {
          action = (ActionItem)entry.actions.get(i);
          break;
        }
      }
      if (entry.actions.size() > 1)
      {
        // With several actions the entry is wrapped in an InnerItem and passed along with the
        // chosen action; with exactly one, only the action is sent.
        InnerItem innerItem = new InnerItem(true, null, entry);
        ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout), action, innerItem);
        return;
      }
      if ((entry.actions.size() == 1) && (action != null))
        ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout), action, null);
    }
  }
}
