/*
 * Positive button of the pay-later dialog. It sets result 1, opens BaseActivity with an ActionItem
 * of type 200003, buyok false and the toUID read from WeShopPayActivity, then finishes the pay
 * screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.WeShopPayActivity;

final class PayConfirmListener implements DialogInterface.OnClickListener{
	private PayLaterClickListener listener;
	
	PayConfirmListener(PayLaterClickListener payLaterClickListener)
    {
		listener = payLaterClickListener;
    }
	
	public final void onClick(DialogInterface dialog, int id)
    {
		
		listener.activity.setResult(1);
        Intent intent = new Intent(listener.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 200003;
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(listener.activity));
        intent.putExtra("ActionItem", actionitem);
        // Uses the same request code 60234 and action type as PayResultHandler uses after a
        // successful payment, where buyok is true instead.
        listener.activity.startActivityForResult(intent, 60234);
        listener.activity.finish();
    }
}
