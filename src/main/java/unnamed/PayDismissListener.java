/*
 * Dialog button handler that dismisses the dialog, sets the activity result to payInfo.resultCode
 * and finishes. PayHandler sets the same result for a successful payment.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.PaylistActivity;

public final class PayDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    private PaylistActivity activity;

    public PayDismissListener(PaylistActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.setResult(activity.payInfo.resultCode);
        activity.finish();
    }
}
