package unnamed;

import android.view.View;

/**
 * The post's comment button: opens the post's comment action.
 */
public final class WeiboCommentButtonClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;

	public WeiboCommentButtonClickListener(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(binder.activity, binder.data.commentAction, null);
	}
}
