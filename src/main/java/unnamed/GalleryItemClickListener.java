/*
 * Opens a tapped gallery item. If the position lies inside the gallery's item list and the item
 * has actions, it dispatches the default action to the gallery's activity. When no action is
 * flagged, the first one is dispatched instead.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2715364.view.CListGalleryView;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
    private CListGalleryView view;

    public GalleryItemClickListener(CListGalleryView view)
    {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id)
    {
        // Ignores taps whose position lies past the end of the gallery's item list.
        if(CListGalleryView.getItems(view).size() > 0 && CListGalleryView.getItems(view).size() > position)
        {
            ListItem item = (ListItem)CListGalleryView.getItems(view).get(position);

            if(item.actions != null && item.actions.size() > 0)
            {
                ActionItem actionItem = null;

                actionItem = (ActionItem)item.actions.get(0);

                // Prefer the action flagged as default, otherwise the first one
                for(int i = 0; i < item.actions.size(); i++)
                {
                    // The first flagged action wins. For example, with actions A, B marked default
                    // and C marked default, B is dispatched.
                    if(((ActionItem)item.actions.get(i)).isDefault){
                        actionItem = (ActionItem)item.actions.get(i);
                        break;
                    }
                }

                if(actionItem != null){
                    ActionDispatcher.dispatch(CListGalleryView.getActivity(view), actionItem, null);
                }
            }
        }
    }
}
