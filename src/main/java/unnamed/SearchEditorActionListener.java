package unnamed;

import android.view.KeyEvent;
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
        // 3 is EditorInfo.IME_ACTION_SEARCH. Other editor actions are left untouched.
        if (paramInt == 3) {
        	WeShopShopHomeView.a(this.view, true);
        	WeShopShopHomeView.b(this.view, false);
            ((InputMethodManager) WeShopShopHomeView.b(this.view).getSystemService(
            		"input_method")).hideSoftInputFromWindow(WeShopShopHomeView.b(this.view).getCurrentFocus()
                    .getWindowToken(), 2);
            WeShopShopHomeView.a(this.view, 0);

            if (!WeShopShopHomeView.c(this.view).getText().equals("")){
            	WeShopShopHomeView.a(this.view,WeShopShopHomeView.c(this.view).getText().toString());
            } else {
            	WeShopShopHomeView.a(this.view,"");
            }
            // The search call runs between setting the stored string and resetting it to empty.
            this.view.a(WeShopShopHomeView.d(this.view), "", WeShopShopHomeView.e(this.view));
            WeShopShopHomeView.a(this.view,"");

            // Afterwards the box shrinks to wrap content (-2), is emptied and stops being
            // focusable.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopShopHomeView.c(this.view).getLayoutParams();
            params.width = -2;
            WeShopShopHomeView.c(this.view).setText("");
            WeShopShopHomeView.c(this.view).setLayoutParams(params);
            WeShopShopHomeView.c(this.view).setFocusable(false);
        }
        // Returning false lets the default editor action handling run as well.
        return false;
    }
}
