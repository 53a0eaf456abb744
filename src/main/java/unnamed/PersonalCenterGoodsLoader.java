package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

/**
 * Runs off the UI thread. It fetches one page of personal-center home data and posts the result to
 * the view's handler for the UI work.
 */
public final class PersonalCenterGoodsLoader implements Runnable {
    @Override
	public final void run() {
        try {
        	String url = WeShopPersonalCenterView.getActionItem(this.view).actionParam + "&kid=2";
            // The current page is sent as the page being requested, with a fixed page size of 20.
            HomePage homePage = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(this.view), url, WeShopPersonalCenterView.getCurrentPage(this.view), 20);
            if (homePage.status.success) {
            	WeShopPersonalCenterView.setCurrentPage(this.view, homePage.paging.current);
            	WeShopPersonalCenterView.setPageCount(this.view, homePage.paging.total);
                // The list counts as being at its last page only when the current page equals the count.
                // Any other value clears the flag.
                if(WeShopPersonalCenterView.getCurrentPage(this.view) == WeShopPersonalCenterView.getPageCount(this.view)){
                	WeShopPersonalCenterView.getListView(this.view).allLoaded = true;
                } else {
                	WeShopPersonalCenterView.getListView(this.view).allLoaded = false;
                }
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterUpdater(this, homePage));
            } else {
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterErrorUpdater(this));
            }
        } catch (Exception e) {
        	WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterErrorUpdater(this));
            e.printStackTrace();
        }
    }

	final WeShopPersonalCenterView view;

    public PersonalCenterGoodsLoader(WeShopPersonalCenterView view) {
        this.view = view;
    }
}
