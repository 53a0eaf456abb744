/*
 * Loads one page of gallery data on a worker thread and passes the outcome back to the view. A
 * failed status or a thrown exception is posted to the view's handler as a dialog runnable, and a
 * successful status goes to the view's success hook.
 */
package unnamed;

import cn.zhui.client2715364.view.CListGalleryView;

public final class GalleryPageLoader implements Runnable
{
    final CListGalleryView view;

    public GalleryPageLoader(CListGalleryView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
    	// The loading flag is set first so that GallerySelectionListener does not start a second
    	// load while this one runs.
    	CListGalleryView.setLoading(view, true);

        try
        {
        	// The page number and banner flag are read from the view when the call is made, so
        	// callers must set them before starting the thread.
        	CListGalleryView.setListInfo(view, ApiClient.fetchList(CListGalleryView.getActivity(view), CListGalleryView.getActionItem(view), "", CListGalleryView.getPage(view), 0, CListGalleryView.isBannerRequest(view)));
        	CListGalleryView.setPendingLoad(view, false);
        	CListGalleryView.getProgressDialog(view).dismiss();

            if(!CListGalleryView.getResult(view).status.success)
            {
                HtmlResult result = CListGalleryView.getResult(view).status;
                String text = CListGalleryView.getResult(view).status.message;
                view.handler.post(new GalleryLoadFailureRunnable(this, result, text));
            }else
            {
            	CListGalleryView.onLoadSuccess(view);
            }
        }catch(Exception exception)
        {
        	CListGalleryView.getProgressDialog(view).dismiss();
        	// Loading is cleared on this path so that a retry or the next page can start again.
        	CListGalleryView.setLoading(view, false);
            view.handler.post(new GalleryLoadErrorRunnable(this, exception));
        }
    }
}
