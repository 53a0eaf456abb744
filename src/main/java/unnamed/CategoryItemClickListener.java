/*
 * Click handler for a category row title: it records the tapped category on the gallery view, then
 * asks the gallery to load that category.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.CListGalleryView;

final class CategoryItemClickListener
	implements android.view.View.OnClickListener
{
	private CategoryListAdapter adapter;
	private ActionItem item;

	CategoryItemClickListener(CategoryListAdapter adapter, ActionItem category)
	{
		this.adapter = adapter;
		item = category;
	}

	public final void onClick(View view)
	{
		CListGalleryView.setCategory(adapter.gallery, item);
		CListGalleryView.loadCategory(adapter.gallery);
	}
}
