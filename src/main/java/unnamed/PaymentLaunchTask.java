/*
 * Shows a loading dialog and takes a TID or toUID value out of the action parameter. It then
 * starts the payment screen for a result with that value, using a fixed request code and passing a
 * fixed result code as an extra, and dismisses the dialog afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.WeShopPayActivity;

/**
 * 支付线程
 */
public final class PaymentLaunchTask extends AsyncTask{
	
	private Context context;
	private ActionItem actionItem;
	
	private LoadingDialog progressDialog;
	
	public PaymentLaunchTask(Context context, ActionItem actionItem){
		this.context = context;
		this.actionItem = actionItem;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object... params){
		// 解析动作参数，只取第一个出现的TID或toUID
		long TID = 0, toUID = 0;
		// Only the first piece that contains either key is used. "TID=12&toUID=5" gives TID 12 and
		// toUID 0, and a key that is left unset is sent as 0. A matching piece without "=" or with
		// a non-numeric value throws.
		String[] pathJoints = actionItem.actionParam.split("&");
		for(int i=0; i < pathJoints.length; i++){
			if(pathJoints[i].indexOf("TID") >= 0){
				TID = Long.parseLong(pathJoints[i].split("=")[1]);
				break;
			} else if(pathJoints[i].indexOf("toUID") >= 0){
				toUID = Long.parseLong(pathJoints[i].split("=")[1]);
				break;
			}
		}
		Intent intent = new Intent(context, WeShopPayActivity.class);
		intent.putExtra("TID", TID);
		intent.putExtra("toUID", toUID);
		intent.putExtra("ResultCode", 60235);
		((BaseActivity)context).startActivityForResult(intent, 60234);
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object object){
		progressDialog.dismiss();
		super.onPostExecute(object);
	}
}
