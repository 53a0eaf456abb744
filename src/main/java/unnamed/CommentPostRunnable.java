/*
 * Runs on the background thread started by CommentSendClickListener. It submits the comment box
 * text and hands the result to the page's handler as a success or an error runnable. It then
 * dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopDetailPageView;

final class CommentPostRunnable implements Runnable {

	final CommentSendClickListener holder;
	
	CommentPostRunnable(CommentSendClickListener holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {

		try {
			// drop the reply target once its quoted prefix is no longer in the input
			if (WeShopDetailPageView.getReplyPrefix(holder.view) == null || WeShopDetailPageView.getCommentInput(holder.view).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(holder.view)) == -1) {
				// Zero for both ids makes the post a top-level comment.
				WeShopDetailPageView.setReplyCommentId(holder.view, 0L);
				WeShopDetailPageView.setReplyUserId(holder.view, 0L);
			}

			// Sends the target, input text, reply ids and the shop's user id, with empty strings
			// for the last two arguments.
			CommentSubmitResult result = ApiClient.postComment(WeShopDetailPageView.getActivity(holder.view), WeShopDetailPageView.getCommentTarget(holder.view), WeShopDetailPageView.getCommentInput(holder.view).getText().toString(), WeShopDetailPageView.getReplyCommentId(holder.view), WeShopDetailPageView.getReplyUserId(holder.view), WeShopDetailPageView.getDetail(holder.view).shop.userId, "", "");

			if (result.status.success) {
				WeShopDetailPageView.getHandler(holder.view).post(new CommentPostedRunnable(this, result));
			}
			else {
				WeShopDetailPageView.getHandler(holder.view).post(new CommentPostErrorRunnable(this, result));
			}

			// Dismissed here on both outcomes; the posted runnables do not touch the dialog.
			WeShopDetailPageView.getProgressDialog(holder.view).dismiss();
		}
		catch (Exception ex) {
			ex.printStackTrace();

			WeShopDetailPageView.getProgressDialog(holder.view).dismiss();
		}
	}
	
}
