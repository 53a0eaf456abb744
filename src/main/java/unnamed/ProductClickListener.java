/*
 * Tapping a product switches the grid to mode 1, sets the product id as the load task's keyword,
 * marks the grid as loading, shows the loading dialog and runs the grid's load runnable on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.CListGridView;

final class ProductClickListener implements View.OnClickListener {
	private ProductItem product;
	private ProductGridAdapter adapter;
	
	ProductClickListener(ProductGridAdapter adapter, ProductItem product) {
		this.adapter = adapter;
		this.product = product;
	}
	
	@Override public final void onClick(View view) {
		CListGridView.setMode(this.adapter.gridView, 1);
		CListGridView.getLoadTask(this.adapter.gridView).keyword = this.product.id;
		CListGridView.setLoading(this.adapter.gridView, true);
		CListGridView.getLoadingDialog(this.adapter.gridView).show();
		new Thread(CListGridView.getLoadRunnable(this.adapter.gridView)).start();
	}
}
