/*
 * Click handler that opens the link held in MyApplication.secondaryLink through ActionDispatcher.
 * When that link is null or empty it shows the invalid-token toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2715364.MyApplication;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopLoginView;

public final class LoadOrdersAltClickListener implements View.OnClickListener {
	
	private WeShopLoginView loginView;
	
	public LoadOrdersAltClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	public void onClick(View v) {		
		if(MyApplication.secondaryLink != null && !MyApplication.secondaryLink.equals("")) {
			ActionItem item = new ActionItem();
			// The codes 20 and 10 go to the dispatcher as they are; the primary-link listener
			// passes the same pair, so the two listeners differ only in which static link they
			// read.
			item.actionType = 20;
			item.sourceType = 10;
			item.link = MyApplication.secondaryLink;
			ActionDispatcher.dispatch(WeShopLoginView.getActivity(loginView), item, null);
		}
		else {
			Toast.makeText(WeShopLoginView.getActivity(loginView), WeShopLoginView.getActivity(loginView).getResources().getString(R.string.invalid_token), Toast.LENGTH_SHORT).show();
		}

	}

}
