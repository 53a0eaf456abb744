/*
 * Delegates a click on the menu button to the activity's menu handler; the handler must be set
 * before the first click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.BaseActivity;

public final class MenuButtonClickListener implements View.OnClickListener{
	private BaseActivity activity;
	
	public MenuButtonClickListener(BaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view){
		activity.menuHandler.handle();
	}
}
