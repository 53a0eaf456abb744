/*
 * Handles the retry button of the gallery load-error dialog by showing the gallery's progress
 * dialog again and running the page loader once more.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.CListGalleryView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener
{
    private GalleryLoadErrorRunnable runnable;

    ErrorDialogRetryListener(GalleryLoadErrorRunnable _runnable)
    {
        runnable = _runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    	CListGalleryView.getProgressDialog(runnable.loader.view).show();
        // Each retry needs a new Thread because a Thread can be started only once, while the
        // loader Runnable itself is reused.
        new Thread(CListGalleryView.getLoader(runnable.loader.view)).start();
    }
}
