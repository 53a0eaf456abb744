/*
 * Applies a loaded home page to the personal-center view. It stores the nickname, avatar URL and
 * paging, and marks the list fully loaded on the last page. It then closes the progress dialog,
 * shows the header and fills the feed. Pages after the first append to the stored items, while
 * page 1 replaces them. Last, it shows either the list or the empty view by item count. It touches
 * views, so it must run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

final class ListRefreshTask implements Runnable {
	private PersonalCenterLoader owner;
	private HomePage result;
	
	ListRefreshTask(PersonalCenterLoader owner, HomePage result){
		this.owner = owner;
		this.result = result;
	}
	
	public final void run() {
		// 更新头像
		WeShopPersonalCenterView.setNickname(this.owner.view, this.result.user.nickname);
		WeShopPersonalCenterView.setAvatarUrl(this.owner.view, this.result.user.avatarUrl);
		
		// 更新分页信息
		WeShopPersonalCenterView.setCurrentPage(this.owner.view, this.result.paging.current);
		WeShopPersonalCenterView.setPageCount(this.owner.view, this.result.paging.total);
		// For example, current 3 of total 3 sets allLoaded, and current 2 of 3 clears it. A total
		// of 0 with current 1 also clears it.
		if (WeShopPersonalCenterView.getCurrentPage(this.owner.view) == WeShopPersonalCenterView.getPageCount(this.owner.view)) {
			WeShopPersonalCenterView.getListView(this.owner.view).allLoaded = true;
		} else {
			WeShopPersonalCenterView.getListView(this.owner.view).allLoaded = false;
		}
		
		// 取消Loading提示框
		WeShopPersonalCenterView.getProgressDialog(this.owner.view).dismiss();
		
		// 填入Feed信息
		WeShopPersonalCenterView.showHeader(this.owner.view, this.result);
		if (WeShopPersonalCenterView.getCurrentPage(this.owner.view) > 1) {
			// Appends the new page to the stored items and recomputes the page offset from the
			// full list. It then hands the adapter the list from getAdapterItems and notifies it.
			WeShopPersonalCenterView.getItems(this.owner.view).addAll(this.result.items);
			WeShopPersonalCenterView.setPageOffset(this.owner.view, WeShopPersonalCenterView.countItems(this.owner.view, WeShopPersonalCenterView.getItems(this.owner.view)));
			WeShopPersonalCenterView.getFeedAdapter(this.owner.view).items = WeShopPersonalCenterView.getAdapterItems(this.owner.view);
			WeShopPersonalCenterView.getFeedAdapter(this.owner.view).notifyDataSetChanged();
		} else {
			WeShopPersonalCenterView.setItems(this.owner.view, this.result.items);
			// On page 1 the adapter is refreshed only while the first-load flag is set and an
			// adapter exists. Later page-1 loads store the items but leave the adapter's list and
			// the page offset as they were.
			if (WeShopPersonalCenterView.isFirstLoad(this.owner.view) && WeShopPersonalCenterView.getFeedAdapter(this.owner.view)!=null) {
				WeShopPersonalCenterView.setFirstLoad(this.owner.view, false);
				WeShopPersonalCenterView.setPageOffset(this.owner.view, WeShopPersonalCenterView.countItems(this.owner.view, this.result.items));
				WeShopPersonalCenterView.getFeedAdapter(this.owner.view).items = WeShopPersonalCenterView.getAdapterItems(this.owner.view);
				WeShopPersonalCenterView.getFeedAdapter(this.owner.view).notifyDataSetChanged();
			}
		}
		
		// 修正显示
		if (WeShopPersonalCenterView.getItems(this.owner.view).size() > 0) {
			WeShopPersonalCenterView.getListView(this.owner.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(this.owner.view).setVisibility(View.GONE);
		}
	}
}
