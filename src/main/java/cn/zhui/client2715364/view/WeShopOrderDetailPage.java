/*
 * Shows one order's detail. The constructor registers OrderDetailResultListener and starts
 * OrderDetailLoader on a new thread. onOrderLoaded then posts the drawing onto the main-looper
 * handler, reading whatever orderDetail holds at that time. The buttons follow the data: the first
 * action goes to the cancel button, the second action's title to the second button, and payAction
 * to the pay button. Each button is hidden when its data is missing.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.OrderDetailDialogDismissListener;
import unnamed.OrderCancelClickListener;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailResultListener;
import unnamed.OrderInfo;
import unnamed.OrderPayClickListener;
import unnamed.OrderRetryClickListener;

/**
 * An order's detail: its status, goods rows and summary row, and its cancel, pay and second
 * action buttons. It loads again when a screen it opened returns with 60235.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private final BaseActivity activity;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final Runnable loadTask = new OrderDetailLoader(this);
	private final TextView statusText;
	private final ListView listView;
	private final TextView cancelButton;
	private final TextView payButton;
	private final TextView secondButton;
	/**
	 * Null until it is stored through setOrderDetail. onOrderLoaded reads it without a check, so
	 * it must be set before that call.
	 */
	private OrderInfo orderDetail;

	public WeShopOrderDetailPage(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_order_detail, this);
		statusText = (TextView) findViewById(R.id.order_detail_status);
		listView = (ListView) findViewById(R.id.order_detail_list);
		cancelButton = (TextView) findViewById(R.id.order_detail_cancel);
		payButton = (TextView) findViewById(R.id.order_detail_pay);
		secondButton = (TextView) findViewById(R.id.order_detail_second);
		activity.setActivityResultListener(new OrderDetailResultListener(this));
		// Loads off the UI thread; nothing is drawn until onOrderLoaded posts.
		new Thread(loadTask).start();
	}

	/** Called on the loading thread: the page is drawn on the UI thread. */
	public void onOrderLoaded() {
		// Posted so the views are touched only on the main thread, whichever thread calls this.
		uiHandler.post(new Runnable() {
			public void run() {
				statusText.setText(orderDetail.statusText);
				listView.setAdapter(new OrderDetailAdapter(WeShopOrderDetailPage.this, activity, orderDetail));
				// Visibility is set on every draw, so a reload with fewer actions hides buttons
				// that were shown before.
				cancelButton.setVisibility(orderDetail.actions.size() > 0 ? View.VISIBLE : View.GONE);
				if (orderDetail.actions.size() > 0) {
					cancelButton.setText(orderDetail.actions.get(0).title);
					// The listener gets the action object itself. For example, with two actions
					// the cancel button gets actions.get(0), and the second button shows the title
					// of actions.get(1).
					cancelButton.setOnClickListener(new OrderCancelClickListener(WeShopOrderDetailPage.this, orderDetail.actions.get(0)));
				}
				secondButton.setVisibility(orderDetail.actions.size() > 1 ? View.VISIBLE : View.GONE);
				if (orderDetail.actions.size() > 1) {
					secondButton.setText(orderDetail.actions.get(1).title);
					// Unlike the cancel button, this listener is given only the page, not the
					// action.
					secondButton.setOnClickListener(new OrderRetryClickListener(WeShopOrderDetailPage.this));
				}
				// The pay button depends only on payAction, not on the actions list.
				payButton.setVisibility(orderDetail.payAction != null ? View.VISIBLE : View.GONE);
				if (orderDetail.payAction != null) {
					payButton.setText(orderDetail.payAction.title);
					payButton.setOnClickListener(new OrderPayClickListener(WeShopOrderDetailPage.this, orderDetail.payAction));
				}
			}
		});
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static OrderInfo getOrderDetail(WeShopOrderDetailPage page) {
		return page.orderDetail;
	}

	public static void setOrderDetail(WeShopOrderDetailPage page, OrderInfo detail) {
		page.orderDetail = detail;
	}

	public static Handler getUiHandler(WeShopOrderDetailPage page) {
		return page.uiHandler;
	}

	public static Runnable getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}

	public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice)
				.setMessage(message).setPositiveButton(R.string.ok, new OrderDetailDialogDismissListener(page)).show();
	}
}
