/*
 * Starts order submission when the order data has an address; otherwise it shows a hint through
 * the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopOrderSubmitView;

public final class OrderSubmitButtonListener implements View.OnClickListener {
	final WeShopOrderSubmitView view;

    public OrderSubmitButtonListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopOrderSubmitView.getOrderData(this.view).address != null) {
        	// The progress dialog is shown here on the UI thread and closed by ItemOrderSubmitTask
        	// once its request ends or throws.
        	WeShopOrderSubmitView.getProgressDialog(this.view).show();
            new Thread(new ItemOrderSubmitTask(this)).start();
        } else {
            WeShopOrderSubmitView.showMessage(this.view, 
            		WeShopOrderSubmitView.getActivity(this.view),
            		"\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01");
        }
    }
}
