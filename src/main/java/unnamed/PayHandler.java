/*
 * Handles payment result messages on the activity's looper and acts only on what == 1. It hides
 * the progress indicator and extracts the braced resultStatus value from the result text. It then
 * shows a signature dialog, or finishes with payInfo.resultCode on {9000}, or shows an error
 * dialog chosen by the status. Other message codes only reach the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2715364.PaylistActivity;

public final class PayHandler extends Handler
{

    private PaylistActivity activity;

    public PayHandler(PaylistActivity activity)
    {
        this.activity = activity;
    }

    public final void handleMessage(Message message)
    {
        try
        {
            String s = (String)message.obj;
            switch(message.what)
            {
            case 1:
                activity.hideProgress();
                try
                {
                    // Example: for text containing resultStatus={1234};..., i points just past the
                    // equals sign and status becomes "{1234}", braces included, up to the first
                    // closing brace after i.
                    int i = s.indexOf("resultStatus=") + "resultStatus=".length();
                    String status = s.substring(i, s.indexOf("}", i) + 1);
                    // The checkSign result is tested before the status, so a result of 1 shows
                    // this dialog even when the status is {9000}.
                    if((new PaymentResultParser(s)).checkSign(PaylistActivity.getPayConfig(activity).signKey) == 1)
                    {
                        ApiClient.showDialog(activity, activity.getString(2131165224), activity.getResources().getString(2131165413), android.R.drawable.ic_dialog_alert);
                        break;
                    }
                    if(status.equals("{9000}"))
                    {
                        activity.setResult(activity.payInfo.resultCode);
                        activity.finish();
                        break;
                    }
                    // Shows the error text registered for the returned status code
                    ApiClient.showDialog(activity, activity.getString(2131165224), activity.getString(activity.getResources().getIdentifier((new StringBuilder("alpay_error_")).append(status.substring(1, status.length() - 1)).toString(), "string", activity.getPackageName())), 2130837738);
                    break;
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                    // Any parse or lookup failure falls back to showing the whole message text as
                    // the dialog body.
                    ApiClient.showDialog(activity, activity.getString(2131165224), s, 2130837738);
                    break;
                }

            default:
                break;
            }
            super.handleMessage(message);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
