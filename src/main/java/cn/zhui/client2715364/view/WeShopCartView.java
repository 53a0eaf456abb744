/*
 * Shows the shopping cart. setData stores the activity and the cart result, installs the result
 * listener, the edit listener and the checkout listener, then calls showCart. showCart posts a
 * redraw and a line-count task to the main-looper handler. reloadCart fetches the cart again on a
 * fresh thread. Helper classes reach the cart data, items, edit flag and views through the static
 * accessors.
 */
package cn.zhui.client2715364.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.CartCheckoutClickListener;
import unnamed.CartCountTask;
import unnamed.CartEditClickListener;
import unnamed.CartListAdapter;
import unnamed.CartLoadTask;
import unnamed.CartRefreshTask;
import unnamed.CartResultListener;
import unnamed.CartListResult;

/**
 * The cart: the lines by seller with the total and the number of lines, an edit mode that changes
 * counts and deletes lines, and the checkout button.
 */
public class WeShopCartView extends LinearLayout {
	/**
	 * Static, so one adapter is shared by every cart view and outlives the view that set it.
	 */
	private static CartListAdapter cartAdapter;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final TextView totalText;
	private final TextView countText;
	private final ListView cartListView;
	private final ImageView editButton;
	private BaseActivity activity;
	private CartListResult cartResponse;
	/**
	 * Starts empty rather than null, so readers can use it before any load.
	 */
	private ArrayList cartItems = new ArrayList();
	private boolean editing;

	public WeShopCartView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_cart, this);
		totalText = (TextView) findViewById(R.id.cart_total);
		countText = (TextView) findViewById(R.id.cart_count);
		cartListView = (ListView) findViewById(R.id.cart_list);
		editButton = (ImageView) findViewById(R.id.cart_edit);
	}

	public void setData(BaseActivity activity, CartListResult data) {
		this.activity = activity;
		cartResponse = data;
		activity.setActivityResultListener(new CartResultListener(this));
		editButton.setOnClickListener(new CartEditClickListener(this));
		findViewById(R.id.cart_checkout).setOnClickListener(new CartCheckoutClickListener(this));
		showCart(this);
	}

	public static BaseActivity getActivity(WeShopCartView view) {
		return view.activity;
	}

	public static CartListResult getCartResponse(WeShopCartView view) {
		return view.cartResponse;
	}

	public static void setCartResponse(WeShopCartView view, CartListResult response) {
		view.cartResponse = response;
	}

	public static ArrayList getCartItems(WeShopCartView view) {
		return view.cartItems;
	}

	public static void setCartItems(WeShopCartView view, ArrayList items) {
		view.cartItems = items;
	}

	public static TextView getTotalText(WeShopCartView view) {
		return view.totalText;
	}

	public static ListView getCartListView(WeShopCartView view) {
		return view.cartListView;
	}

	public static CartListAdapter getCartAdapter() {
		return cartAdapter;
	}

	public static void setCartAdapter(CartListAdapter adapter) {
		cartAdapter = adapter;
	}

	public static ImageView getEditButton(WeShopCartView view) {
		return view.editButton;
	}

	public static boolean isEditing(WeShopCartView view) {
		return view.editing;
	}

	public static void setEditing(WeShopCartView view, boolean editing) {
		view.editing = editing;
	}

	/** Draws the cart on the UI thread, and updates the number of lines. */
	public static void showCart(final WeShopCartView view) {
		// Posting lets worker threads call this; the handler runs the redraw before the count task
		// is started.
		view.handler.post(new CartRefreshTask(view));
		view.handler.post(new Runnable() {
			public void run() {
				// The thread-pool executor runs the count in parallel instead of queuing behind
				// other AsyncTasks on the default serial executor.
				new CartCountTask(view.activity, view.countText, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		});
	}

	/** Loads the cart again off the UI thread. */
	public static void reloadCart(WeShopCartView view) {
		// A new thread runs on each call; the task reads the fields that setData sets, so setData
		// must run first.
		new Thread(new CartLoadTask(view)).start();
	}
}
