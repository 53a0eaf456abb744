package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class CommentSendClickListener implements View.OnClickListener {

	final WeShopDetailPageView view;
	
	public CommentSendClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// After the login check, shows the dialog and posts the comment on a new thread.
		// CommentPostRunnable dismisses it.
		if (CommonUtil.checkLogin((Context) WeShopDetailPageView.getActivity(view))) {
			WeShopDetailPageView.getProgressDialog(view).show();
			new Thread(new CommentPostRunnable(this)).start();
		}
	}

}
