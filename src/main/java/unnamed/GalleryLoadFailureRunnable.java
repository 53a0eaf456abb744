/*
 * GalleryPageLoader posts this runnable when the server answers without success. When it runs on
 * the handler's thread, it shows the view's message dialog for that status result in the gallery's
 * activity.
 */
package unnamed;

import cn.zhui.client2715364.view.CListGalleryView;

final class GalleryLoadFailureRunnable implements Runnable
{
    private GalleryPageLoader loader;
    private HtmlResult result;
    private String text;

    GalleryLoadFailureRunnable(GalleryPageLoader loader, HtmlResult result, String text)
    {
        this.loader = loader;
        this.result = result;
        this.text = text;
    }

    @Override
    public final void run()
    {
        loader.view.showMessageDialog(CListGalleryView.getActivity(loader.view), result);
    }
}
