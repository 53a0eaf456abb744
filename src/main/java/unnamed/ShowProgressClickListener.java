package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class ShowProgressClickListener implements View.OnClickListener {

	final WeShopDetailPageView view;
	
	public ShowProgressClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// After the login check, shows the dialog and posts the comment on a new thread.
		// SearchRunnable dismisses it.
		if (CommonUtil.checkLogin((Context) WeShopDetailPageView.getActivity(view))) {
			WeShopDetailPageView.getProgressDialog(view).show();
			new Thread(new SearchRunnable(this)).start();
		}
	}

}
