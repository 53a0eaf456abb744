/*
 * Logs the user out when a dialog button is pressed. It clears the in-memory login string and the
 * saved login string, username and password, sets result 1, resets TSID and haveSend in the app's
 * default preferences file, then finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutClickListener implements DialogInterface.OnClickListener{
        private AccountClickListener host;

        LogoutClickListener(AccountClickListener host){
            this.host = host;
        }

        public final void onClick(DialogInterface dialog, int which){
            AppConfig.loginString = "";
            SharedPreferences.Editor editor = host.view.activity.getSharedPreferences("login", 0).edit();
            editor.putString("loginstr", "");
            editor.putString("username", "");
            editor.putString("password", "");
            // commit writes synchronously, so the cleared login is on disk before the activity
            // finishes.
            editor.commit();
            host.view.activity.setResult(1);
            PrefsHelper prefs = new PrefsHelper(host.view.activity.getBaseContext().getSharedPreferences("cn.zhui.client2715364_preferences", 0));
            prefs.putString("TSID", "");
            prefs.putBoolean("haveSend", false);
            host.view.activity.finish();
        }
    }
