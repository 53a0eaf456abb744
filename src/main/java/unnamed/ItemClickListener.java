/*
 * Holds an item position fixed at construction and, on each click, asks the activity to select it
 * with the flag set to true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.BaseActivity;

public final class ItemClickListener implements View.OnClickListener{
	private BaseActivity activity;
	private int position;
	
	public ItemClickListener(BaseActivity activity, int position){
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view){
		activity.selectItem(position, true);
	}
}
