/*
 * Registers an account automatically in the background. On success, it saves the returned session
 * and credentials and releases the thread waiting for registration. The request URL is built from
 * the base URL, the app key and the common parameters.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;

public final class RegisterTask extends AsyncTask<Object, Object, Object>
{
	private String title;
	Context context;
	RegisterResult result;
	private boolean success = false;

	public RegisterTask(Context context) 
	{
		this.context=context;
	}

	protected final Object doInBackground(Object... params) 
	{
		try 
		{
			String url = AppConfig.getBaseUrl(this.context, "") + "/passport/UserRegAuto." + AppConfig.pageExtension + "?DevName=" + this.context.getString(R.string.app_api_key) + AppConfig.getCommonParams(this.context);
			// Any exception leaves success false. If the exception came before the response was
			// parsed, result also stays null.
			this.result  = new RegisterResult(HttpClient.request(context, url, 0,false,true));
			success = this.result.status.success;
			title = this.result.status.message;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return success;
	}

	protected final void onPostExecute(Object result) 
	{
		if (success)
		{
			AppConfig.loginString = this.result.session;
			String password = this.result.password;
			// The credentials dialog is shown only when app_admin_phone is empty, but the saving
			// below runs either way.
			if (context.getString(R.string.app_admin_phone).equals(""))
			new AlertDialog.Builder(this.context).setIcon(R.drawable.ic_dialog_info).
			setTitle(title).setMessage(this.context.getString(R.string.reg_info)+"："
					+"\n\n"+this.context.getString(R.string.login_usernmae)+"："
					+this.result.username+this.context.getString(R.string.app_login_password)+"："
					+password +"\n\n"+this.context.getString(R.string.message_upadate_reg)).show();
			// Stored in the "login" preferences file under loginstr, username and password.
			SharedPreferences.Editor editor = this.context.getSharedPreferences("login", 0).edit();
			editor.putString("loginstr", this.result.session);
			editor.putString("username", this.result.username);
			editor.putString("password", password);
			editor.commit();
			main.registered = true;
			ApiClient.log("reg success");
			main.afterRegister(this.context);
			// The latch is counted down only on success, so a failure does not release a waiting
			// thread.
			main.getRegisterLatch().countDown();
	  		ApiClient.logDebug("AppDebug","latch.countDown()");
		}
		else
		{
			if (this.result!=null)
			{
				// A failure message is posted only when a response was parsed; an exception shows
				// nothing.
				main.getHandler().post(new RegisterFailRunnable(this));
			}
		}
		super.onPostExecute(result);
	}	
}
