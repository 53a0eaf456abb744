/*
 * Dialog button handler that only dismisses its own dialog; the comment list view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopCommentListView;

public final class WeShopCommentDismissListener implements DialogInterface.OnClickListener {

	public WeShopCommentDismissListener(final WeShopCommentListView view) {
		super();
	}

	@Override
	public final void onClick(final DialogInterface di, final int i) {
		di.dismiss();
	}
}
