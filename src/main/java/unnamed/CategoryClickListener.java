/*
 * Click handler for a category title: it marks the clicked ActionItem as the grid's category, then
 * refreshes the grid so the selection and contents redraw.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.CListGridView;

final class CategoryClickListener implements View.OnClickListener {
	private ActionItem category;
	private CategoryAdapter adapter;
	
	CategoryClickListener(CategoryAdapter adapter, ActionItem category) {
		this.adapter = adapter;
		this.category = category;
	}
	
	@Override public final void onClick(View view) {
		CListGridView.selectCategory(this.adapter.gridView, this.category);
		CListGridView.refresh(this.adapter.gridView);
	}
}
