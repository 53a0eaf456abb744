/*
 * Dialog button handler that opens ManageAccountActivity from the owning activity, with the
 * boolean extra isExtends set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2715364.ManageAccountActivity;

final class ManageAccountListener
    implements android.content.DialogInterface.OnClickListener
{

    private AccountOptionListener menu;

    ManageAccountListener(AccountOptionListener option)
    {
        menu = option;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(menu.owner.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        menu.owner.activity.startActivity(intent);
    }
}
