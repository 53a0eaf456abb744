/*
 * Opens the author's page on a tap. The listener keeps the binder, for its activity, and the post
 * it was given, and dispatches the author's action only when one is set; otherwise the tap does
 * nothing.
 */
package unnamed;

import android.view.View;

/**
 * Opens the page of the post's author.
 */
public final class WeiboAvatarClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;
	private WeiboDetailContent content;

	public WeiboAvatarClickListener(WeiboDetailBinder binder, WeiboDetailContent content) {
		this.binder = binder;
		this.content = content;
	}

	@Override
	public final void onClick(View v) {
		if (content.user.action != null) ActionDispatcher.dispatch(binder.activity, content.user.action, null);
	}
}
