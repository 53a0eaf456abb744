/*
 * On each touch it reports to the activity and asks the category panel to hide. When the keyword
 * box is blank after trimming, it also shrinks the box to wrap its content, makes it unfocusable,
 * marks search as closed and hides the keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.view.WeShopShopHomeView;

public final class SearchTouchResetListener implements View.OnTouchListener {
	private WeShopShopHomeView view;
	
	public SearchTouchResetListener(WeShopShopHomeView paramWeShopShopHomeView) {
		this.view = paramWeShopShopHomeView;
	}
    
    @Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    	WeShopShopHomeView.getActivity(this.view).onPageTouched();
    	WeShopShopHomeView.getCategoryPanel(this.view).hide();
        // A non-blank keyword keeps the box open and the keyboard as it is.
        if ("".equals(WeShopShopHomeView.getKeywordView(this.view).getText().toString().trim()))
        {
            RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getKeywordView(this.view).getLayoutParams();
            // -2 is WRAP_CONTENT.
            localLayoutParams.width = -2;
            WeShopShopHomeView.getKeywordView(this.view).setLayoutParams(localLayoutParams);
            WeShopShopHomeView.getKeywordView(this.view).setFocusable(false);
            WeShopShopHomeView.setSearchOpen(this.view,false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getKeywordView(this.view).getWindowToken(), 2);
        }
        // false lets the touched view go on handling the event.
        return false;
    }
}
