package unnamed;

import android.view.View;

/**
 * The post's repost button: opens the post's repost action.
 */
public final class WeiboRepostButtonClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;

	public WeiboRepostButtonClickListener(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(binder.activity, binder.data.repostAction, null);
	}
}
