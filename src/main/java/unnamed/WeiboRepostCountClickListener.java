/*
 * Switches the detail page's tab on a tap by passing index 1 to WeiboDetailPageView.showTab for
 * the binder's page view; nothing else is read from the binder.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeiboDetailPageView;

/**
 * The post's reposts count: shows the reposts list.
 */
public final class WeiboRepostCountClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;

	public WeiboRepostCountClickListener(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		WeiboDetailPageView.showTab(binder.pageView, 1);
	}
}
