/*
 * Opens ShareActivity for the current product with its title, the literal text "description" and
 * the page's share action. Only the first image URL is passed, and the ImageURL extra is left out
 * when the product has no images.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.ShareActivity;
import cn.zhui.client2715364.view.WeShopDetailPageView;

public final class ShareClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public ShareClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent shareIntent = new Intent(WeShopDetailPageView.getActivity(view), ShareActivity.class);
		shareIntent.putExtra("Title", WeShopDetailPageView.getDetail(view).product.title);
		if (WeShopDetailPageView.getDetail(view).product.imageUrls.size() > 0) {
			shareIntent.putExtra("ImageURL", WeShopDetailPageView.getDetail(view).product.imageUrls.get(0));
		}
		shareIntent.putExtra("Description", "description");
		
		// The share action comes from the detail page rather than from the product.
		shareIntent.putExtra("ActionItem", WeShopDetailPageView.getShareAction(view));
				
		WeShopDetailPageView.getActivity(view).startActivity(shareIntent);
	}

}
