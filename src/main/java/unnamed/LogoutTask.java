/*
 * Runs logout on a background thread. It builds the logout URL from the base URL, the page
 * extension and the common parameters, requests it, and reads success from the StatusInfo element.
 * The outcome is posted to the activity's handler because toasts and dialogs must run on the UI
 * thread.
 */
package unnamed;

import cn.zhui.client2715364.OptionListActivity;

final class LogoutTask
    implements Runnable
{

    final LogoutConfirmListener parent;

    LogoutTask(LogoutConfirmListener logoutconfirmlistener)
    {
        parent = logoutconfirmlistener;
    }

    public final void run()
    {
        try
        {
            OptionListActivity activity = parent.parent.owner.activity;
            String url = AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);
            HtmlResult result = new HtmlResult(HttpClient.request(activity, url, 0, true, false).getElement("StatusInfo"));
            if(result.success)
                parent.parent.owner.activity.handler.post(new LogoutSuccessTask(this));
            else
                parent.parent.owner.activity.handler.post(new LogoutFailTask(this));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            parent.parent.owner.activity.handler.post(new LogoutFailTask(this));
        }
    }
}
