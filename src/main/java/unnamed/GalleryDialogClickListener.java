/*
 * Acts on a tap in the gallery's option dialog according to its index. Indices below the action
 * count dispatch that action, and the index just after them reruns the page loader unless retry is
 * hidden.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2715364.view.CListGalleryView;

public final class GalleryDialogClickListener implements DialogInterface.OnClickListener
{
    private CListGalleryView view;
    private HtmlResult result;
    private Context context;
    private CharSequence newItems[];

    public GalleryDialogClickListener(CListGalleryView _view, HtmlResult _result, Context _context, CharSequence _newItems[])
    {
        view = _view;
        result = _result;
        context = _context;
        newItems = _newItems;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Example with three actions: which 0 to 2 dispatch actions[which], and which 3 restarts
        // loading when hideRetry is false.
        if(which < result.actions.size())
        {
            ActionItem actionItem = (ActionItem)result.actions.get(which);
            ActionDispatcher.dispatch(context, actionItem, null);
        }else
        if(which == result.actions.size() && 
        		!result.hideRetry)
        {
            (new Thread(CListGalleryView.getLoader(view))).start();
        }else
        {
            CharSequence items[] = newItems;
        }
    }
}
