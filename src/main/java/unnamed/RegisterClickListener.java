package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2715364.RegActivity;

/**
 * Opens registration with isExtends set and closes the current screen, so back does not return to
 * it.
 */
final class RegisterClickListener implements DialogInterface.OnClickListener{
        private AccountClickListener host;

        RegisterClickListener(AccountClickListener accountclicklistener){
            host = accountclicklistener;
        }

        public final void onClick(DialogInterface dialoginterface, int i){
            Intent intent = new Intent();
            intent.setClass(host.view.activity, RegActivity.class);
            intent.putExtra("isExtends", true);
            host.view.activity.startActivity(intent);
            host.view.activity.finish();
        }
		
}
