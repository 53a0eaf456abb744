/*
 * Finishes the owning activity when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.BaseActivity;

public final class FinishClickListener implements View.OnClickListener{
	private BaseActivity activity;
	
	public FinishClickListener(BaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view){
		activity.finish();
	}
}
