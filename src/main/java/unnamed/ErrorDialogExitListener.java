/*
 * Handles the exit button of the gallery load-error dialog by finishing the activity that hosts
 * the gallery, which it reaches through the error runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.CListGalleryView;

final class ErrorDialogExitListener implements android.content.DialogInterface.OnClickListener
{
    private GalleryLoadErrorRunnable runnable;

    ErrorDialogExitListener(GalleryLoadErrorRunnable _runnable)
    {
        runnable = _runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListGalleryView.getActivity(runnable.loader.view).finish();
    }
}
