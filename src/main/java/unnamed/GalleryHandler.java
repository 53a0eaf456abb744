/*
 * A Handler made for the gallery whose message handling only defers to the base Handler. The view
 * argument is not stored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2715364.view.CListGalleryView;

public final class GalleryHandler extends Handler
{
    public GalleryHandler(CListGalleryView _view)
    {
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
    }
}
