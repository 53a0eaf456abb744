/*
 * Applies a successful comment post on the UI thread. It clears and unfocuses the comment input
 * and hides the keyboard. It then puts the new comment at the head of the detail's comment list
 * and switches to tab 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentPostedRunnable implements Runnable {

	private CommentPostRunnable outer;
	private CommentSubmitResult result;
	
	CommentPostedRunnable(CommentPostRunnable outer, CommentSubmitResult result) {
		this.outer = outer;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getCommentInput(outer.holder.view).setText("");
		
		// Flag 0 hides the soft keyboard for the input's window with no conditions.
		WeShopDetailPageView.getInputManager(outer.holder.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(outer.holder.view).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(outer.holder.view).setBackgroundResource(2130837520);
		WeShopDetailPageView.getCommentInput(outer.holder.view).clearFocus();

		// For a null or empty list, a fresh list holding just the new comment gets a new adapter,
		// and the list view is made visible.
		if (WeShopDetailPageView.getDetail(outer.holder.view).comments.list == null || WeShopDetailPageView.getDetail(outer.holder.view).comments.list.size() <= 0) {
			WeShopDetailPageView.getDetail(outer.holder.view).comments.list = new ArrayList<>();
			WeShopDetailPageView.getCommentList(outer.holder.view).setVisibility(View.VISIBLE);

			WeShopDetailPageView.getDetail(outer.holder.view).comments.list.add(result.comment);

			WeShopDetailPageView.setCommentAdapter(outer.holder.view, new CommentAdapter(outer.holder.view, WeShopDetailPageView.getDetail(outer.holder.view).comments.list));
			WeShopDetailPageView.getCommentList(outer.holder.view).setAdapter(WeShopDetailPageView.getCommentAdapter(outer.holder.view));
		}
		else if (WeShopDetailPageView.getDetail(outer.holder.view).comments.list.size() > 0 && WeShopDetailPageView.getDetail(outer.holder.view).comments.list.size() <= 2) {

			// With one or two comments the new one is prepended, e.g. [a,b] becomes [n,a,b].
			WeShopDetailPageView.getDetail(outer.holder.view).comments.list.add(0, result.comment);

			WeShopDetailPageView.getCommentAdapter(outer.holder.view).notifyDataSetChanged();
		}
		else {
			// With three or more, index 2 is dropped before prepending, so the size stays the
			// same, e.g. [a,b,c] becomes [n,a,b].
			WeShopDetailPageView.getDetail(outer.holder.view).comments.list.remove(2);

			WeShopDetailPageView.getDetail(outer.holder.view).comments.list.add(0, result.comment);

			WeShopDetailPageView.getCommentAdapter(outer.holder.view).notifyDataSetChanged();
		}

		outer.holder.view.setTab(0);
	}
	
}
