/*
 * Runs on the UI thread after a page of reposts or comments has loaded. It appends the new entries
 * to the current tab's adapter and then closes the loading dialog. Both tabs follow the same
 * steps, each with its own adapter and page counter. It drops the trailing footer row and appends
 * the items. When the server reports a next page, it adds a new footer and advances the page
 * counter. Finally it refreshes the adapter and resizes the list.
 */
package unnamed;

import cn.zhui.client2715364.view.WeiboDetailPageView;

import java.util.Iterator;

final class WeiboListUpdateRunnable implements Runnable {
    private WeiboDetailDataRunnable loader;

    WeiboListUpdateRunnable(WeiboDetailDataRunnable loader) {
        this.loader = loader;
    }

    public final void run() {
        switch (WeiboDetailPageView.getCurrentTab(this.loader.view)) {
            case 1:
                // An empty page leaves the adapter and page counter as they are, footer included.
                if (WeiboDetailPageView.getListResult(this.loader.view).data.replies.items.size() > 0) {
                    try {
                        // Removes the last adapter entry, which this code expects to be the footer
                        // row added with the previous page, so new items go before any new footer.
                        WeiboDetailPageView.getRepostAdapter(this.loader.view).items.remove(WeiboDetailPageView.getRepostAdapter(this.loader.view).getCount() - 1);
                        Iterator it = WeiboDetailPageView.getListResult(this.loader.view).data.replies.items.iterator();
                        while (it.hasNext()) {
                            WeiboDetailPageView.getRepostAdapter(this.loader.view).items.add((WeiboDetailContent) it.next());
                        }
                        if (WeiboDetailPageView.getListResult(this.loader.view).data.replies.nextPage != null) {
                            // Example: [a, b, footer] plus [c, d] with a next page becomes [a, b,
                            // c, d, footer]; without a next page it becomes [a, b, c, d] and the
                            // counter stays put.
                            WeiboDetailPageView.getRepostAdapter(this.loader.view).items.add(new WeiboListFooterItem(WeiboDetailPageView.getActivity(this.loader.view).getString(2131165323)));
                            // The next request asks for the page after the one just returned, so
                            // page 2 sets the counter to 3.
                            WeiboDetailPageView.setRepostPage(this.loader.view, WeiboDetailPageView.getListResult(this.loader.view).paging.page + 1);
                        }
                        WeiboDetailPageView.getRepostAdapter(this.loader.view).notifyDataSetChanged();
                        this.loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.view));
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            case 2:
                if (WeiboDetailPageView.getListResult(this.loader.view).data.replies.items.size() > 0) {
                    try {
                        WeiboDetailPageView.getCommentAdapter(this.loader.view).items.remove(WeiboDetailPageView.getCommentAdapter(this.loader.view).getCount() - 1);
                        Iterator it2 = WeiboDetailPageView.getListResult(this.loader.view).data.replies.items.iterator();
                        while (it2.hasNext()) {
                            WeiboDetailPageView.getCommentAdapter(this.loader.view).items.add((WeiboDetailContent) it2.next());
                        }
                        if (WeiboDetailPageView.getListResult(this.loader.view).data.replies.nextPage != null) {
                            WeiboDetailPageView.getCommentAdapter(this.loader.view).items.add(new WeiboListFooterItem(WeiboDetailPageView.getActivity(this.loader.view).getString(2131165323)));
                            WeiboDetailPageView.setCommentPage(this.loader.view, WeiboDetailPageView.getListResult(this.loader.view).paging.page + 1);
                        }
                        WeiboDetailPageView.getCommentAdapter(this.loader.view).notifyDataSetChanged();
                        this.loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.view));
                        break;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        break;
                    }
                }
                break;
        }
        // Reached on every path, including empty pages and other tab values.
        WeiboDetailPageView.getLoadingDialog(this.loader.view).dismiss();
    }
}
