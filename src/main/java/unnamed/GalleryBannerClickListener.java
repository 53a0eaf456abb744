/*
 * Reloads the banner's gallery with the tapped row's parameter: it sets the request type, shows a
 * loading dialog, then runs the gallery's loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.CListGalleryView;

final class GalleryBannerClickListener
	implements android.view.View.OnClickListener
{
	private GalleryBannerAdapter adapter;
	private ListRow item;

	GalleryBannerClickListener(GalleryBannerAdapter adapter, ListRow row)
	{
		this.adapter = adapter;
		item = row;
	}

	public final void onClick(View view)
	{
		CListGalleryView.setRequestType(adapter.gallery, 1);
		// Set before the loader thread starts, so that the load reads this row's parameter.
		CListGalleryView.getActionItem(adapter.gallery).actionParam = item.actionParam;
		CListGalleryView.setLoading(adapter.gallery, true);
		CListGalleryView.setProgressDialog(adapter.gallery, LoadingDialog.create(view.getContext()));
		CListGalleryView.getProgressDialog(adapter.gallery).show();
		(new Thread(CListGalleryView.getLoader(adapter.gallery))).start();
	}
}
