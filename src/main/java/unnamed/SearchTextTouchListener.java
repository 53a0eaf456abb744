/*
 * Handles page touches through PageTouchCallback. It always reports the touch to the activity. It
 * resets the search box only when the box holds nothing but whitespace. It neither hides the
 * category panel nor returns a value, unlike the two View.OnTouchListener variants.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.view.WeShopShopHomeView;

/**
 * 触摸页面时，若搜索框为空则收起搜索框、取消其焦点并隐藏软键盘
 *
 */
public final class SearchTextTouchListener implements PageTouchCallback {
	private WeShopShopHomeView view;

    public SearchTextTouchListener(WeShopShopHomeView paramWeShopShopHomeView) {
        this.view = paramWeShopShopHomeView;
    }
	@Override
	public final void onPageTouch(MotionEvent paramMotionEvent) {
		WeShopShopHomeView.getActivity(this.view).onPageTouched();
		// Prints the current keyword text to standard output on every touch.
		System.out.println("search_et ==" + WeShopShopHomeView.getKeywordView(this.view).getText());
		String str = WeShopShopHomeView.getKeywordView(this.view).getText().toString();
		// The text is trimmed first, so a box holding only spaces, such as "  ", counts as empty
		// and is collapsed.
		if ("".equals(str.trim())) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.getKeywordView(this.view).getLayoutParams();
			// Width -2 is WRAP_CONTENT, so the box shrinks to fit its content.
			params.width = -2;
			WeShopShopHomeView.getKeywordView(this.view).setLayoutParams(params);
			WeShopShopHomeView.getKeywordView(this.view).setFocusable(false);
			WeShopShopHomeView.setSearchOpen(this.view, false);
			((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(
					"input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getKeywordView(this.view)
							.getWindowToken(), 2);
		}
	}
}
