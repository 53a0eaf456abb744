/*
 * Runs on the worker thread that ArgueSubmitListener starts. It reads the order's action
 * parameters and the typed message from WeShopArgueActivity, sends them as one request URL through
 * HttpClient, and reads the StatusInfo element of the reply into an HtmlResult. The progress
 * dialog shown before the thread started is dismissed on the success, failure and exception paths
 * alike.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.WeShopArgueActivity;

import java.net.URLEncoder;

/**
 * Sends the argue message for the current order. On success it finishes with result 60235; on
 * failure it toasts the server message, and after an exception that loading failed.
 */
final class ArgueSubmitRunnable implements Runnable{
	private ArgueSubmitListener listener;

    ArgueSubmitRunnable(ArgueSubmitListener wsoargueactivity1submitlistener){
        listener = wsoargueactivity1submitlistener;
    }

    public final void run(){
        try{
            final WeShopArgueActivity activity = this.listener.activity;
            String orderParams = WeShopArgueActivity.getOrder(this.listener.activity).actionParam;
            String message = WeShopArgueActivity.getMessageInput(this.listener.activity).getText().toString();
            // The order's actionParam goes in as a ready-made query string and the message is
            // URL-encoded, so "a b&c" is sent as msg=a+b%26c. The common parameters are appended
            // last.
            String url = (new StringBuilder()).append(AppConfig.getBaseUrl(activity, "")).append("/weshop/order/WsOrderArgue.").append(AppConfig.pageExtension).append("?").append(orderParams).append("&msg=").append(URLEncoder.encode(message)).append(AppConfig.getCommonParams(activity)).toString();
            final HtmlResult result = new HtmlResult(HttpClient.request(activity, url, 0, true, false).getElement("StatusInfo"));
            WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
            if(!result.success)
            {
                // toasts have to be shown on the UI thread
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(activity, result.message, 0).show();
                    }
                });
                return;
            } else
            {
                this.listener.activity.setResult(60235);
                this.listener.activity.finish();
                return;
            }
        }
        catch(Exception e){
            e.printStackTrace();
            WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
            // Uses the same hop to the UI thread as the failure branch, but shows a fixed
            // loading-failed string resource instead of the server message.
            this.listener.activity.runOnUiThread(() -> Toast.makeText(this.listener.activity, R.string.Hint_LoadingFailed, 0).show());
        }
    }
}
