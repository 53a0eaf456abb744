package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

/**
 * Posted when loading fails. It only dismisses the loading dialog and leaves the list as it was.
 */
final class PersonalCenterErrorUpdater implements Runnable {
	private PersonalCenterGoodsLoader loader;

	PersonalCenterErrorUpdater(PersonalCenterGoodsLoader loader){
		this.loader = loader;
	}
	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(loader.view).dismiss();
	}
}
