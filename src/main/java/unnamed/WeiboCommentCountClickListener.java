/*
 * Switches the detail page's tab on a tap by passing index 2 to WeiboDetailPageView.showTab for
 * the binder's page view; nothing else is read from the binder.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeiboDetailPageView;

/**
 * The post's comments count: shows the comments list.
 */
public final class WeiboCommentCountClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;

	public WeiboCommentCountClickListener(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		WeiboDetailPageView.showTab(binder.pageView, 2);
	}
}
