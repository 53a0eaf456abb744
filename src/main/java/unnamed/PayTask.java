/*
 * Requests payment data for an order in the background, then starts the chosen payment flow on the
 * UI thread. sendPaymentRequest stores the ApiClient.payOrder response on WeShopPayActivity and
 * returns its success flag, and onPostExecute reads payInfo back from there. payType 1 hands
 * payInfo and the activity's handler to PayProcessor, while payType 2 passes it to
 * PayStatusQuery.startPay. When the request failed, nothing is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2715364.WeShopPayActivity;

public final class PayTask extends AsyncTask{
    final WeShopPayActivity activity;
    private Context context;
    private long tid;
    private String tIds;
    private int payType;
    
    public PayTask(WeShopPayActivity activity, String tIds, long tid, Context context, int payType)
    {
        super();
        this.activity = activity;
        this.tid = tid;
        this.tIds = tIds;
        this.context = context;
        this.payType = payType;
    }
    
    protected final Object doInBackground(Object aobj[])
    {
        return sendPaymentRequest();
    }

    protected final void onPostExecute(Object obj)
    {
    	
        Boolean fetched = (Boolean)obj;
        if(fetched.booleanValue())
        {
            try{

                 switch(payType) {
                    default:
                        break;

                    case 1:
                        // When pay returns true, the current progress dialog is replaced by a new
                        // one stored on the activity.
                        if(new PayProcessor().pay(WeShopPayActivity.getPayResponse(activity).payInfo, WeShopPayActivity.getHandler(activity), 1, activity)){
                            activity.dismissProgress();
                            WeShopPayActivity.setProgressDialog(activity, ApiClient.showProgress(activity, null, activity.getString(2131165262), false));
                        }
                        break;

                    case 2:
                    	 activity.dismissProgress();
                         String payInfo = WeShopPayActivity.getPayResponse(activity).payInfo;

                         // A non-zero return from startPay shows a dialog whose buttons run
                         // PositiveClickListener and NegativeClickListener with this task.
                         if(PayStatusQuery.startPay(activity, null, null, payInfo, "00") != 0) {
                             AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                             builder.setIcon(2130837662).setTitle(2131165224).setMessage(2131165519).setPositiveButton(2131165442, new PositiveClickListener(this)).setNegativeButton(2131165433, new NegativeClickListener(this));
                             builder.create().show();
                         }
                         break;
                 } 
                    
            }
            catch(Exception e)
            {
            	
                // Any exception while starting either flow ends in a short toast.
                Toast.makeText(activity, 2131165415, 0).show();
            }
            
        }
        super.onPostExecute(fetched);
    }
    
    private Boolean sendPaymentRequest()
    {
        try
        {
            // With tid 15, tIds "15,16" and payType 2, the query is TID=15&TIDs=15,16&PayType=2.
            // tIds goes in without encoding.
            PayOrderResponse returndata = ApiClient.payOrder(context, "TID=" + tid + "&TIDs=" + tIds + "&PayType=" + payType);
            WeShopPayActivity.setPayResponse(activity, returndata);
            return WeShopPayActivity.getPayResponse(activity).status.success;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // A failed request, or a response without a status, counts as not fetched.
            return false;
        }
    }
   
}
