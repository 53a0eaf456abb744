/*
 * Shows the gallery's load-error dialog when the runnable runs on the handler's thread. The dialog
 * carries the exception message, a retry button wired to ErrorDialogRetryListener and an exit
 * button wired to ErrorDialogExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.view.CListGalleryView;

final class GalleryLoadErrorRunnable implements Runnable
{
    private Exception error;
    /**
     * This field is package-visible so that both button listeners can reach the gallery view
     * through it.
     */
    final GalleryPageLoader loader;

    GalleryLoadErrorRunnable(GalleryPageLoader loader, Exception exception)
    {
        this.loader = loader;
        this.error = exception;
    }

    @Override
    public final void run()
    {
        // Any exception thrown while building or showing the dialog is dropped, so the posted
        // runnable never throws.
        try
        {
            (new AlertDialog.Builder(CListGalleryView.getActivity(loader.view))).setIcon(2130837662).setTitle(2131165224).setMessage(error.getMessage()).setPositiveButton(2131165223, new ErrorDialogRetryListener(this)).setNegativeButton(2131165225, new ErrorDialogExitListener(this)).show();
        }catch(Exception ignored) { }
    }
}
