/*
 * Dialog button handler that opens RegActivity from the host listener's activity with isExtends
 * set to true, then finishes that activity. The button index is not checked.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2715364.RegActivity;

final class RegisterClickListener implements DialogInterface.OnClickListener{
        private AccountClickListener host;

        RegisterClickListener(AccountClickListener listener){
            host = listener;
        }

        public final void onClick(DialogInterface dialog, int which){
            Intent intent = new Intent();
            intent.setClass(host.view.activity, RegActivity.class);
            intent.putExtra("isExtends", true);
            host.view.activity.startActivity(intent);
            host.view.activity.finish();
        }
		
}
