/*
 * On each click it shows the activity's progress dialog, then starts ArgueSubmitRunnable on a new
 * thread so the network request runs off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.WeShopArgueActivity;

public final class ArgueSubmitListener implements View.OnClickListener{
	final WeShopArgueActivity activity;
	
	public ArgueSubmitListener(WeShopArgueActivity weshoparguestatusactivity){
	        activity = weshoparguestatusactivity;
	}
	
	public final void onClick(View view){
		 
	        WeShopArgueActivity.getProgressDialog(activity).show();
	        Thread thread = new Thread(new ArgueSubmitRunnable(this));
	        thread.start();
	}
}
