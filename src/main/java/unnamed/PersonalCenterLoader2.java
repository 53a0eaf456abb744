package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

/**
 * Runs off the UI thread. It fetches one page of personal-center home data and posts the result to
 * the view's handler for the UI work.
 */
public final class PersonalCenterLoader2 implements Runnable {
    @Override
	public final void run() {
        try {
        	String url = WeShopPersonalCenterView.b(this.view).h + "&kid=2";
            // q is sent as the page being requested, with a fixed page size of 20.
            HomePage homePage = ApiClient.e(WeShopPersonalCenterView.c(this.view), url, WeShopPersonalCenterView.q(this.view), 20);
            if (homePage.a.a) {
            	WeShopPersonalCenterView.e(this.view, homePage.d.a);
            	WeShopPersonalCenterView.f(this.view, homePage.d.b);
                // The list counts as being at its last page only when the current page q equals r.
                // Any other value clears the flag.
                if(WeShopPersonalCenterView.q(this.view) == WeShopPersonalCenterView.r(this.view)){
                	WeShopPersonalCenterView.f(this.view).a = true;
                } else {
                	WeShopPersonalCenterView.f(this.view).a = false;
                }
                WeShopPersonalCenterView.l(this.view).post(new PersonalCenterUpdater(this, homePage));
            }
        } catch (Exception e) {
        	WeShopPersonalCenterView.l(this.view).post(new PersonalCenterErrorUpdater(this));
            e.printStackTrace();
        }
    }

	final WeShopPersonalCenterView view;

    public PersonalCenterLoader2(WeShopPersonalCenterView paramWeShopPersonalCenterView) {
        this.view = paramWeShopPersonalCenterView;
    }
}
