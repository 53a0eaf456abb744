package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2715364.R;

/**
 * The second button of an order's row asks to confirm the order's second action, then runs it.
 */
public final class SecondActionClickListener implements View.OnClickListener {
	final OrderItemAdapter adapter;
	final OrderGroup order;

	public SecondActionClickListener(OrderItemAdapter adapter, OrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice)
				.setMessage(order.actions.get(1).title + "?").setPositiveButton(R.string.ok, new ServiceLinkConfirmListener(this))
				.setNegativeButton(R.string.cancel, new MyOrderDialogDismissListener(adapter.view)).show();
	}
}
