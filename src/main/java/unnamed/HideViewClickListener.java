/*
 * Hides the activity's overlay view on click, setting it to gone so it also takes no layout space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener{
	private BaseActivity activity;
	
	public HideViewClickListener(BaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view){
		activity.overlayView.setVisibility(View.GONE);
	}
}
