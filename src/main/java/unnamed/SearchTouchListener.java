/*
 * Resets shop home search state on a view touch and also closes the category panel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.view.WeShopShopHomeView;

/**
 * On every touch it calls onPageTouched() and hide(). If the search text is blank, it also collapses the box,
 * drops focusability and hides the keyboard.
 */
public final class SearchTouchListener implements View.OnTouchListener {
	private WeShopShopHomeView view;

	public SearchTouchListener(WeShopShopHomeView paramWeShopShopHomeView) {
		this.view = paramWeShopShopHomeView;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		WeShopShopHomeView.getActivity(this.view).onPageTouched();
		// hide() has no effect unless the panel is shown and not animating, so calling it on every
		// touch changes nothing while the panel is closed or moving.
		WeShopShopHomeView.getCategoryPanel(this.view).hide();
		// The text is trimmed, so whitespace-only input such as " " is treated as blank.
		if ("".equals(WeShopShopHomeView.getKeywordView(this.view).getText().toString().trim())) {
			RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getKeywordView(this.view).getLayoutParams();
			// -2 is WRAP_CONTENT. It returns the expanded box to its content width.
			localLayoutParams.width = -2;
			WeShopShopHomeView.getKeywordView(this.view).setLayoutParams(localLayoutParams);
			WeShopShopHomeView.getKeywordView(this.view).setFocusable(false);
			WeShopShopHomeView.setSearchOpen(this.view, false);
			((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(
					"input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getKeywordView(this.view)
							.getWindowToken(), 2);
		}
		// Returning false leaves the touch unconsumed, so the touched view still receives and
		// handles it.
		return false;
	}
}
