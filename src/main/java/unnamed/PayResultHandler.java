/*
 * Handles a message carrying a payment result string. For what 1, it cuts the resultStatus value
 * out of the string and checks the signature against the key in the stored pay response. It then
 * warns, completes the purchase, or shows an error text chosen by status. Other message types are
 * ignored, and any exception is printed and swallowed.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.WeShopPayActivity;

public final class PayResultHandler extends Handler{
	private WeShopPayActivity activity;

    public PayResultHandler(WeShopPayActivity activity)
    {
    	  super();
          this.activity = activity;
    }

    public final void handleMessage(Message msg){
    	try {
    		String result = (String)msg.obj;
            switch(msg.what) {
            default:
                break;

            case 1:
                activity.dismissProgress();
                try {
                    // Takes the text after resultStatus= up to and including the next closing
                    // brace, so for ...resultStatus={1234};... status becomes {1234}.
                    int i = result.indexOf("resultStatus=");
                    int j = i + "resultStatus=".length();
                    String status = result.substring(j, result.indexOf("}", j) + 1);
                    // A checkSign result of 1 shows a warning dialog and goes no further, whatever
                    // the status.
                    if(new PaymentResultParser(result).checkSign(WeShopPayActivity.getPayResponse(activity).signKey) == 1) {
                        ApiClient.showDialog(activity, activity.getString(2131165224), activity.getResources().getString(2131165413), android.R.drawable.ic_dialog_alert);
                    } else if(status.equals("{9000}")) {if(WeShopPayActivity.getResultCode(activity) != 60235)
                        activity.setResult(1);
                    else
                        activity.setResult(60235);
                    activity.finish();
                    Intent intent = new Intent(activity.getBaseContext(), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionType = 200003;
                    intent.putExtra("buyok", true);
                    intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
                    intent.putExtra("ActionItem", actionItem);
                    activity.startActivityForResult(intent, 60234);
                    } else
                    {
                        // The message is the string resource named alpay_error_ plus the status
                        // without braces, for example alpay_error_1234. A missing name makes
                        // getString throw, and the catch below shows the raw result.
                        ApiClient.showDialog(activity, activity.getString(2131165224), activity.getString(activity.getResources().getIdentifier((new StringBuilder()).append("alpay_error_").append(status.substring(1, -1 + status.length())).toString(), "string", activity.getPackageName())), 2130837738);
                    }
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                    ApiClient.showDialog(activity, activity.getString(2131165224), result, 2130837738);
                }
                break;
            }
            super.handleMessage(msg);
    	 }
    	 catch(Exception e) {
           e.printStackTrace();
       	}
    }




}
