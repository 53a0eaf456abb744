/*
 * Opens BaseActivity with the detail's pictures as the Pictures extra. It also passes a fresh
 * ActionItem of type 200002 as the ActionItem extra. No login check is made.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class OpenPicturesClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public OpenPicturesClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent(WeShopDetailPageView.getActivity(view), BaseActivity.class);
		i.putExtra("Pictures", WeShopDetailPageView.getDetail(view).pictures);
		
		ActionItem item = new ActionItem();
		item.actionType = 200002;
		i.putExtra("ActionItem", item);
		
		WeShopDetailPageView.getActivity(view).startActivity(i);
	}
	
}
