/*
 * Sends the push token to the server when needed, then starts the push or polling service chosen
 * by app_register_type. The context must be the main activity, because it is cast to main to reach
 * its preferences.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2715364.CheckNewService;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;
import cn.zhui.push.TuisongService;

public final class ServiceStarter implements Runnable
{
	private Context context;

	public ServiceStarter(Context context) 
	{
		this.context=context;
	}

	public final void run() 
	{
		try{

			ApiClient.log("mSPUtil.getBoolean(haveSend) = "+main.getPrefs((main) context).getBoolean("haveSend"));
			ApiClient.log("mSPUtil.getString(TSID) = "+main.getPrefs((main) context).getString("TSID"));
			ApiClient.log("TSID = "+main.token);
			// The token is sent when it was never sent or when the stored TSID differs from the
			// current token, and only for the "socket" type.
			if(!main.getPrefs((main) context).getBoolean("haveSend") || !main.getPrefs((main) context).getString("TSID").equals(main.token)){
				if(context.getString(R.string.app_register_type).equals("socket")){//软推送
					ApiClient.log("sendToken");
					Context context = this.context;
					String token = main.token;
					String url = AppConfig.getBaseUrl(context, "") + "/apns/Bind." + AppConfig.pageExtension + "?TOKEN=" + token + AppConfig.getCommonParams(context);
					new BindResult(HttpClient.request(context, url, 0, false, true));
					// TSID and haveSend are saved only after the bind request returns without
					// throwing.
					main.getPrefs((main) context).putString("TSID", main.token);
					main.getPrefs((main) context).putBoolean("haveSend", true);
					ApiClient.log("saveToken");
				}

			}

			//startService
			ApiClient.log("startService");
			
			// "http" starts CheckNewService and "socket" starts TuisongService, each only if it is
			// not already running.
			if(context.getString(R.string.app_register_type).equals("http") && !main.isServiceRunning(context, "cn.zhui.client2715364.CheckNewService")){
				this.context.startService(new Intent(context,CheckNewService.class));
			}
			if(context.getString(R.string.app_register_type).equals("socket") && !main.isServiceRunning(context, "cn.zhui.push.TuisongService")){
				this.context.startService(new Intent(context,TuisongService.class));
				
			}
			ApiClient.log("startServiceOK");
		}
		catch(Exception e){
			e.printStackTrace();
			// Clearing both values makes the next run send the token again.
			main.getPrefs((main) context).putString("TSID", "");
			main.getPrefs((main) context).putBoolean("haveSend", false);
		}
	}
}
