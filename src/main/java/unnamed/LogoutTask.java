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
            HtmlResult htmlresult;
            OptionListActivity optionlistactivity;
            optionlistactivity = parent.parent.owner.activity;
            String s = (new StringBuilder(String.valueOf(AppConfig.getBaseUrl(optionlistactivity, "")))).append("/weshop/login/WsUserLogout.").append(AppConfig.pageExtension).append("?").append(AppConfig.getCommonParams(optionlistactivity)).toString();
            htmlresult = new HtmlResult(HttpClient.request(optionlistactivity, s, 0, true, false).getElement("StatusInfo"));
            if(htmlresult.success)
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
