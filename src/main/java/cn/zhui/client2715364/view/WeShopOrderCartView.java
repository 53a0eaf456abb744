/*
 * Builds a checkout screen from the OrderCartData passed in the intent extra "OrderCartInfo". For
 * each seller id it creates one freight row and one remark, keeping them index-aligned. It lists
 * the cart items through OrderCartAdapter and shows the goods total. AddressResultListener handles
 * receivers: it is registered on the activity, and it is also called directly at start when the
 * cart already has a receiver. Helper listeners reach the total, the receiver ids, the comments
 * buffer and the views through the static accessors.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.AddressClickListener;
import unnamed.AddressResultListener;
import unnamed.CartDismissListener;
import unnamed.CheckoutClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartClickListener;
import unnamed.OrderCartData;
import unnamed.OrderCartInfo;
import unnamed.OrderCartRemark;

/**
 * The checkout of cart lines (extra OrderCartInfo): the receiver, each seller's lines with its
 * freight and a remark input, the total, and the submit button.
 */
public class WeShopOrderCartView extends LinearLayout {
	/** Per seller, its freight rows (OrderCartInfo). */
	public final List cartGroups = new ArrayList();
	/** Per seller, its remark (OrderCartRemark). */
	public final List remarks = new ArrayList();
	/** The rows shown under a seller's last line, by the seller's index. */
	public final Map extraItems = new HashMap();
	/**
	 * Main-looper handler, so work posted from other threads reaches the views on the UI thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final BaseActivity activity;
	/**
	 * Read once from the intent. The constructor uses it right away, so the screen needs that
	 * extra to be present.
	 */
	private final OrderCartData cartInfo;
	private final Dialog loadingDialog;
	private final TextView receiverNameView;
	private final TextView receiverAddressView;
	private final View noAddressView;
	private final TextView totalView;
	/**
	 * Grows only through appendComment and is never cleared here, so each call adds after the text
	 * already there.
	 */
	private final StringBuilder comments = new StringBuilder();
	private long receiverId;
	private int lastReceiverId;
	/**
	 * The amount shown as the total. The constructor sets it to the goods total, and addToTotal
	 * adds amounts onto it.
	 */
	private double total;

	public WeShopOrderCartView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_order_cart, this);
		cartInfo = (OrderCartData) activity.getIntent().getSerializableExtra("OrderCartInfo");
		loadingDialog = LoadingDialog.create(activity);
		receiverNameView = (TextView) findViewById(R.id.order_cart_receiver_name);
		receiverAddressView = (TextView) findViewById(R.id.order_cart_receiver_address);
		noAddressView = findViewById(R.id.order_cart_no_address);
		totalView = (TextView) findViewById(R.id.order_cart_total);
		// One pass per seller, so index i means the i-th seller id in cartGroups, remarks and
		// extraItems alike.
		for (int i = 0; i < cartInfo.sellerIds.size(); i++) {
			OrderCartInfo freight = new OrderCartInfo(this);
			freight.sellerId = cartInfo.sellerIds.get(i);
			freight.title = activity.getString(R.string.freight_title);
			freight.content = activity.getString(R.string.freight_choose_receiver);
			ArrayList group = new ArrayList();
			group.add(freight);
			cartGroups.add(group);
			// extraItems holds the same list object as cartGroups at this index, so a row added
			// through one is seen through the other.
			extraItems.put(Integer.valueOf(i), group);
			OrderCartRemark remark = new OrderCartRemark(this);
			// The remark stores the seller id in its count field.
			remark.count = freight.sellerId;
			remarks.add(remark);
		}
		OrderCartAdapter adapter = new OrderCartAdapter(this, cartInfo.items, activity);
		((ListView) findViewById(R.id.order_cart_list)).setAdapter(adapter);
		// The total starts as the goods total alone, before any freight is added.
		setTotal(this, cartInfo.goodsTotal);
		// Formats with two decimals; for example, a total of 12.5 shows as the label followed by
		// "12.50".
		totalView.setText(getTotalLabel(this) + String.format("%.2f", total));
		TextView header = (TextView) findViewById(R.id.order_cart_action);
		// With no action in the cart data, the header row is hidden instead of left empty.
		if (cartInfo.action != null) {
			header.setText(cartInfo.action.title);
			header.setOnClickListener(new OrderCartClickListener(this));
		} else {
			header.setVisibility(View.GONE);
		}
		findViewById(R.id.order_cart_receiver).setOnClickListener(new AddressClickListener(this));
		findViewById(R.id.order_cart_submit).setOnClickListener(new CheckoutClickListener(this));
		AddressResultListener listener = new AddressResultListener(this, adapter);
		// Registered so that addresses picked on another screen come back through the same
		// listener that the constructor calls below.
		activity.setActivityResultListener(listener);
		if (cartInfo.receiver != null) {
			// Shown, with its freight, the way a picked receiver is.
			listener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", cartInfo.receiver));
		}
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static Dialog getLoadingDialog(WeShopOrderCartView view) {
		return view.loadingDialog;
	}

	public static OrderCartData getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	public static Handler getUiHandler(WeShopOrderCartView view) {
		return view.uiHandler;
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice).setMessage(message)
				.setNeutralButton(R.string.ok, new CartDismissListener(view)).show();
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return view.receiverAddressView;
	}

	public static View getNoAddressView(WeShopOrderCartView view) {
		return view.noAddressView;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long id) {
		view.receiverId = id;
	}

	public static int getLastReceiverId(WeShopOrderCartView view) {
		return view.lastReceiverId;
	}

	public static void setLastReceiverId(WeShopOrderCartView view, int id) {
		view.lastReceiverId = id;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartInfo.cartId;
	}

	public static double getGoodsTotal(WeShopOrderCartView view) {
		return view.cartInfo.goodsTotal;
	}

	public static double getTotal(WeShopOrderCartView view) {
		return view.total;
	}

	public static void setTotal(WeShopOrderCartView view, double total) {
		view.total = total;
	}

	public static void addToTotal(WeShopOrderCartView view, double amount) {
		view.total += amount;
	}

	public static TextView getTotalView(WeShopOrderCartView view) {
		return view.totalView;
	}

	public static String getTotalLabel(WeShopOrderCartView view) {
		return view.activity.getString(R.string.total_label);
	}

	public static String getPricePrefix(WeShopOrderCartView view) {
		// A fixed prefix that does not depend on the cart or the locale.
		return "\u00a5";
	}

	public static void appendComment(WeShopOrderCartView view, String comment) {
		view.comments.append(comment);
	}

	public static String getComments(WeShopOrderCartView view) {
		return view.comments.toString();
	}

	public static String getExtraParams(WeShopOrderCartView view) {
		return view.cartInfo.extraParams;
	}

	/** Shows the rows (OrderCartInfo: title and content) in layout. */
	public void fillExtraLayout(List rows, LinearLayout layout) {
		// Cleared first, so a second call replaces the rows instead of adding to them.
		layout.removeAllViews();
		for (Object row : rows) {
			TextView text = new TextView(activity);
			// Each row reads the title, two spaces, then the content. Every element of rows must
			// be an OrderCartInfo, or the cast throws.
			text.setText(((OrderCartInfo) row).title + "  " + ((OrderCartInfo) row).content);
			layout.addView(text);
		}
	}
}
