/*
 * Opens the quantity selector for the order being submitted, first copying the item's current
 * quantity into the view. The dialog is built only on the first click, with an inventory label, a
 * range widget bounded by stock, and OK and cancel buttons. Later clicks only show it again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.MyRange;
import cn.zhui.client2715364.view.WeShopOrderSubmitView;

public final class OrderRangeClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView view;

    public OrderRangeClickListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        WeShopOrderSubmitView.setQuantity(this.view, WeShopOrderSubmitView.getOrderItem(this.view).quantity);
        if (WeShopOrderSubmitView.getQuantityDialog(this.view) == null) {
            WeShopOrderSubmitView.setQuantityDialog(this.view, new Dialog(WeShopOrderSubmitView.getActivity(this.view)));
            // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
            // setContentView, otherwise the dialog throws.
            WeShopOrderSubmitView.getQuantityDialog(this.view).requestWindowFeature(1);
            WeShopOrderSubmitView.getQuantityDialog(this.view).setCanceledOnTouchOutside(true);
            WeShopOrderSubmitView.getQuantityDialog(this.view).setContentView(R.layout.weshop_quantity_selector);
            WeShopOrderSubmitView.getQuantityDialog(this.view).show();
            ((TextView) WeShopOrderSubmitView.getQuantityDialog(this.view).findViewById(R.id.weshop_quantity_selector_inventory))
            	.setText("" + WeShopOrderSubmitView.getOrderItem(this.view).stock);
            new MyRange(WeShopOrderSubmitView.getActivity(this.view));
            MyRange myRange = (MyRange) WeShopOrderSubmitView.getQuantityDialog(this.view).findViewById(R.id.weshop_quantity_selector_range);
            // The range starts at the item's quantity and cannot exceed stock. Both values are
            // read only when the dialog is built, so later clicks show the dialog as it was last
            // left.
            myRange.setCount(WeShopOrderSubmitView.getOrderItem(this.view).quantity);
            myRange.setMax(WeShopOrderSubmitView.getOrderItem(this.view).stock);
            // Quantity changes go to OrderQuantityListener and the OK button goes to
            // SubmitOrderClickListener, each built around this listener.
            myRange.setOnChange(new OrderQuantityListener(this));
            WeShopOrderSubmitView.getQuantityDialog(this.view).findViewById(R.id.weshop_quantity_btn_ok).setOnClickListener(new SubmitOrderClickListener(this));
            
            WeShopOrderSubmitView.getQuantityDialog(this.view).findViewById(R.id.weshop_quantity_btn_cancel).
            		setOnClickListener(new QuantityCancelClickListener(this));
        } else {
            WeShopOrderSubmitView.getQuantityDialog(this.view).show();
        }
    }
}
