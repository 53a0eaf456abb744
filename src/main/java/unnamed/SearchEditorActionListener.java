/*
 * Runs a keyword search when the keyboard's search action fires. It hides the keyboard, resets the
 * category, loads items with the typed keyword, then empties and collapses the search box.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2715364.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private WeShopShopHomeView view;

    public SearchEditorActionListener(WeShopShopHomeView paramWeShopShopHomeView) {
        this.view = paramWeShopShopHomeView;
    }

    @Override
	public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
        // Any other editor action skips all of this and just returns false.
        if (paramInt == EditorInfo.IME_ACTION_SEARCH) {
        	WeShopShopHomeView.setSearching(this.view, true);
        	WeShopShopHomeView.setSearchOpen(this.view, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(
            		"input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.view).getCurrentFocus()
                    .getWindowToken(), 2);
            // The category is set to 0 before loadItems, so a keyword search does not use the
            // category last picked in the panel.
            WeShopShopHomeView.setCategoryId(this.view, 0);

            if (!WeShopShopHomeView.getKeywordView(this.view).getText().equals("")){
            	WeShopShopHomeView.setKeyword(this.view,WeShopShopHomeView.getKeywordView(this.view).getText().toString());
            } else {
            	WeShopShopHomeView.setKeyword(this.view,"");
            }
            // loadItems receives the keyword as an argument value, so clearing the stored keyword
            // on the next line does not change this request.
            this.view.loadItems(WeShopShopHomeView.getCategoryId(this.view), "", WeShopShopHomeView.getKeyword(this.view));
            WeShopShopHomeView.setKeyword(this.view,"");

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.getKeywordView(this.view).getLayoutParams();
            // Width -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the emptied box shrinks back to
            // the size of its content.
            params.width = -2;
            WeShopShopHomeView.getKeywordView(this.view).setText("");
            WeShopShopHomeView.getKeywordView(this.view).setLayoutParams(params);
            WeShopShopHomeView.getKeywordView(this.view).setFocusable(false);
        }
        // Returning false reports the action as not consumed.
        return false;
    }
}
