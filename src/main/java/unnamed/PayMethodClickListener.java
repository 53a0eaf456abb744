/*
 * Starts payment for the method at its row. payType 1 runs PayChecker first and continues only
 * when check returns true; payType 2 shows a progress dialog and starts at once. Both run a
 * PayTask with the activity's tIds and tid, and any other payType does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2715364.WeShopPayActivity;

final class PayMethodClickListener implements View.OnClickListener{
	private PayMethodAdapter adapter;
    private int position;
    
    PayMethodClickListener(PayMethodAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
    
    public final void onClick(View view)
    {
        switch(((PayMethod)adapter.payMethods.get(position)).payType) {
        case 1:
            // No progress dialog is shown on this path before the request starts.
            if(new PayChecker(adapter.activity).check())
                (new PayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayMethod)adapter.payMethods.get(position)).payType)).execute();
            break;

        case 2:
            WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(2131165262)));
            (new PayTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayMethod)adapter.payMethods.get(position)).payType)).execute();
            break;
        } 
    
    }
}
