/*
 * Shows the user's orders in a list that pages itself. The constructor adds a loading footer,
 * hooks scrolling and the back button, and starts OrderLoadTask on a new thread. Results come back
 * through onOrdersLoaded, which posts OrderListUpdater onto a main-looper handler so the list
 * changes on the UI thread. Scroll counts go to OrderListScrollListener. The helper classes share
 * this view's page number, loading flag, order list, result and adapter through the static
 * accessors.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.MyOrderDialogDismissListener;
import unnamed.MyOrderBackClickListener;
import unnamed.MyOrderResultListener;
import unnamed.OrderGroup;
import unnamed.OrderItemAdapter;
import unnamed.OrderListResult;
import unnamed.OrderListScrollListener;
import unnamed.OrderListUpdater;
import unnamed.OrderLoadTask;
import unnamed.ScrollEndListener;

/**
 * My orders: the orders of the screen's filter ("FilterType=N"), 20 a page, the next page loaded
 * when the list is scrolled to its end.
 */
public class WeShopMyOrderView extends LinearLayout implements AbsListView.OnScrollListener {
	private final BaseActivity activity;
	private final ListView listView;
	private final TextView footerView;
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread even when it is
	 * posted from the loading thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Holds the groups of every page loaded so far. getOrderList hands out this same list, so its
	 * holders see every change.
	 */
	private final ArrayList<OrderGroup> orderList = new ArrayList<OrderGroup>();
	private final AdapterConfig adapterConfig = new AdapterConfig();
	private final Runnable loadTask = new OrderLoadTask(this);
	private final ScrollEndListener scrollEndListener = new OrderListScrollListener(this);
	private OrderItemAdapter adapter;
	private OrderListResult orderResult;
	/**
	 * Starts at 1. startLoading raises it by one for each further load.
	 */
	private int page = 1;
	/**
	 * True while a load runs. It is set before the first thread starts and by startLoading, and
	 * setLoading can change it.
	 */
	private boolean loading;
	private int lastScrollPosition;

	public WeShopMyOrderView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_my_order, this);
		listView = (ListView) findViewById(R.id.order_list);
		footerView = new TextView(activity);
		footerView.setText(R.string.loading);
		footerView.setPadding(16, 16, 16, 16);
		// Added before any adapter is set, with isSelectable false, so tapping the loading row
		// does nothing.
		listView.addFooterView(footerView, null, false);
		listView.setOnScrollListener(this);
		findViewById(R.id.order_home).setOnClickListener(new MyOrderBackClickListener(this));
		// Results of screens opened from here reach MyOrderResultListener.
		activity.setActivityResultListener(new MyOrderResultListener(this));
		// Set before the thread starts, so a scroll event during the first load already sees a
		// load in progress.
		loading = true;
		new Thread(loadTask).start();
	}

	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// Passes on only the three counts. The listener was built with this view and needs no
		// AbsListView.
		scrollEndListener.onScroll(firstVisible, visibleCount, totalCount);
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}

	/** Opens the order's detail. */
	public void showOrder(OrderGroup order) {
		ActionItem item = new ActionItem();
		item.actionType = ActionDispatcher.ORDER_DETAIL;
		// The detail screen gets the order id inside a parameter string; for example, id 123
		// becomes "OID=123".
		item.actionParam = "OID=" + order.id;
		item.title = order.title;
		ActionDispatcher.dispatch(activity, item, null);
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static Runnable getLoadTask(WeShopMyOrderView view) {
		return view.loadTask;
	}

	public static ArrayList<OrderGroup> getOrderList(WeShopMyOrderView view) {
		return view.orderList;
	}

	public static void setPage(WeShopMyOrderView view, int page) {
		view.page = page;
	}

	public static int getCurrentPage(WeShopMyOrderView view) {
		return view.page;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		// Returns 0 until a result is stored, so no pages are reported before the first load
		// returns.
		return view.orderResult == null ? 0 : view.orderResult.pageCount;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}

	/** Marks a load as running and moves on to the next page. */
	public static void startLoading(WeShopMyOrderView view) {
		view.loading = true;
		view.page++;
	}

	public static View getFooterView(WeShopMyOrderView view) {
		return view.footerView;
	}

	/**
	 * Returns the same view as getFooterView, because the footer row is also the loading
	 * indicator.
	 */
	public static View getLoadingView(WeShopMyOrderView view) {
		return view.footerView;
	}

	public static int getLastScrollPosition(WeShopMyOrderView view) {
		return view.lastScrollPosition;
	}

	public static void setLastScrollPosition(WeShopMyOrderView view, int position) {
		view.lastScrollPosition = position;
	}

	public static OrderListResult getOrderResult(WeShopMyOrderView view) {
		return view.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView view, OrderListResult result) {
		view.orderResult = result;
	}

	/** Called on the loading thread: the list is updated on the UI thread. */
	public static void onOrdersLoaded(WeShopMyOrderView view) {
		// The post moves the update onto the UI thread; listView and the adapter are only touched
		// there.
		view.uiHandler.post(new OrderListUpdater(view));
	}

	public static Handler getUiHandler(WeShopMyOrderView view) {
		return view.uiHandler;
	}

	public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message) {
		// Pressing OK hands control back to this view through MyOrderDialogDismissListener.
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice)
				.setMessage(message).setPositiveButton(R.string.ok, new MyOrderDialogDismissListener(view)).show();
	}

	public static OrderItemAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMyOrderView view, OrderItemAdapter adapter) {
		view.adapter = adapter;
	}

	public static AdapterConfig getAdapterConfig(WeShopMyOrderView view) {
		return view.adapterConfig;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}
}
