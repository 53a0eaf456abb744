package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopCommentListView;

/**
 * The comment list's send button: posts the comment (a reply when one was picked) off the UI
 * thread; the new comment then heads the list.
 */
public final class CommentSubmitListener implements View.OnClickListener, Runnable {
	final WeShopCommentListView view;

	public CommentSubmitListener(WeShopCommentListView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		if (CommonUtil.checkLogin(WeShopCommentListView.getActivity(view))) new Thread(this).start();
	}

	public final void run() {
		try {
			CommentSubmitResult result = ApiClient.postComment(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam,
					WeShopCommentListView.getCommentInput(view).getText().toString(), WeShopCommentListView.getReplyCommentId(view), 0, 0, "", "");
			if (result.status.success) {
				WeShopCommentListView.getHandler(view).post(new CommentInputClearRunnable(this, result));
			} else {
				WeShopCommentListView.getHandler(view).post(new CommentSubmitErrorRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
