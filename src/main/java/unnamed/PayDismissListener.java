package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.PaylistActivity;

public final class PayDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    private PaylistActivity activity;

    public PayDismissListener(PaylistActivity paylistactivity)
    {
        activity = paylistactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        activity.setResult(activity.payInfo.resultCode);
        activity.finish();
    }
}
