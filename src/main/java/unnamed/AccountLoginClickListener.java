/*
 * Dialog button handler that opens LoginActivity from the host listener's activity with isExtends
 * set to true, then finishes that activity. Finishing it removes it from the back stack, and the
 * button index is never checked.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2715364.LoginActivity;

final class AccountLoginClickListener implements DialogInterface.OnClickListener{
	
        private AccountClickListener host;

        AccountLoginClickListener(AccountClickListener listener){
            host = listener;
        }

        public final void onClick(DialogInterface dialog, int which){
            Intent intent = new Intent();
            intent.setClass(host.view.activity, LoginActivity.class);
            intent.putExtra("isExtends", true);
            host.view.activity.startActivity(intent);
            host.view.activity.finish();
        }

    }
