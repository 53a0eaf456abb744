/*
 * Dismisses the shop home loading dialog. SearchItemsLoader posts it to the handler when loading
 * throws.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopShopHomeView;

final class SearchDismissTask implements Runnable {
	private SearchItemsLoader loader;
	
	SearchDismissTask(SearchItemsLoader paramSearchItemsLoader){
		this.loader = paramSearchItemsLoader;
	}
	@Override
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(this.loader.view).dismiss();
	}
}
