/*
 * Confirms a single-item order. The constructor only finds the views. setData must run next,
 * because it stores the activity, the order data and the progress dialog that the accessors and
 * listeners use. setData takes the first item's quantity together with the freight, discount and
 * comment, computes the total, and wires the quantity, receiver, address-action and submit taps.
 * ReceiverInfoResultListener handles receivers: it is registered on the activity and is called at
 * once when the data already holds an address. Helper classes read and change the price parts
 * through the static accessors and recount the total from the item.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.AddressPickClickListener;
import unnamed.DialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.OrderItem;
import unnamed.OrderRangeClickListener;
import unnamed.OrderResult;
import unnamed.OrderSubmitButtonListener;
import unnamed.OrderSubmitClickListener;
import unnamed.PriceResponse;
import unnamed.ReceiverInfoResultListener;

/**
 * The confirmation of a single-item order: the item and its quantity, the receiver, the total
 * (price x quantity - discount + freight), the buyer's comment and the submit button.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final TextView quantityText;
	private final TextView totalText;
	private final View receiverLayout;
	private final TextView receiverNameText;
	private final TextView receiverPhoneText;
	private final TextView receiverAddressText;
	private final View noReceiverText;
	private final EditText commentInput;
	/**
	 * Set by setData, not the constructor, so it is null until setData runs.
	 */
	private BaseActivity activity;
	private Dialog progressDialog;
	private Dialog quantityDialog;
	private OrderResult orderData;
	private PriceResponse priceResult;
	private int quantity;
	private boolean quantityChanged;
	private long addressId;
	/**
	 * Taken from the preset address's city id in setData. It stays 0 when there is no address,
	 * unless setRegionId changes it.
	 */
	private int regionId;
	private double freight;
	private double discount;
	private double total;
	private String buyComment;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_order_submit, this);
		quantityText = (TextView) findViewById(R.id.order_quantity);
		totalText = (TextView) findViewById(R.id.order_total);
		receiverLayout = findViewById(R.id.order_receiver);
		receiverNameText = (TextView) findViewById(R.id.order_receiver_name);
		receiverPhoneText = (TextView) findViewById(R.id.order_receiver_phone);
		receiverAddressText = (TextView) findViewById(R.id.order_receiver_address);
		noReceiverText = findViewById(R.id.order_no_receiver);
		commentInput = (EditText) findViewById(R.id.order_comment);
	}

	public void setData(BaseActivity activity, OrderResult data) {
		this.activity = activity;
		orderData = data;
		progressDialog = LoadingDialog.create(activity);
		// Only the first order item is used, so an empty orderItems list throws here.
		OrderItem item = data.orderItems.get(0);
		quantity = item.quantity;
		freight = data.freight;
		discount = data.discount;
		buyComment = data.buyComment;
		// Worked example: price "10.00", quantity 3, discount 5 and freight 8 give 10 × 3 − 5 + 8
		// = 33.0, shown as "33.00". The price string must parse as a number, or this throws
		// NumberFormatException.
		total = Double.parseDouble(item.price.value) * quantity - discount + freight;
		((TextView) findViewById(R.id.order_item_title)).setText(item.title);
		((TextView) findViewById(R.id.order_item_price)).setText(getCurrencySymbol(this) + item.price.value);
		// Concatenating with "" turns the int into text. Passing the int alone would be read as a
		// resource id.
		quantityText.setText("" + quantity);
		totalText.setText(getCurrencySymbol(this) + String.format("%.2f", total));
		quantityText.setOnClickListener(new OrderRangeClickListener(this));
		receiverLayout.setOnClickListener(new AddressPickClickListener(this));
		// The filled receiver block and the empty placeholder use the same listener class, so
		// whichever one is visible can be tapped.
		noReceiverText.setOnClickListener(new AddressPickClickListener(this));
		TextView addressAction = (TextView) findViewById(R.id.order_address_action);
		// With no address action in the data, its text view is hidden.
		if (data.addressAction != null) {
			addressAction.setText(data.addressAction.title);
			addressAction.setOnClickListener(new OrderSubmitClickListener(this));
		} else {
			addressAction.setVisibility(View.GONE);
		}
		findViewById(R.id.order_submit).setOnClickListener(new OrderSubmitButtonListener(this));
		ReceiverInfoResultListener listener = new ReceiverInfoResultListener(this);
		activity.setActivityResultListener(listener);
		if (data.address != null) {
			// Shown the way a picked receiver is; the confirmation's prices are already for it.
			regionId = data.address.cityId;
			listener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", data.address));
		}
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static Dialog getProgressDialog(WeShopOrderSubmitView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(WeShopOrderSubmitView view) {
		return view.uiHandler;
	}

	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice).setMessage(message)
				.setNeutralButton(R.string.ok, new DialogDismissListener(view)).show();
	}

	/** The account's part of the confirmation: whether it has a receiver. */
	public static OrderResult getAccount(WeShopOrderSubmitView view) {
		return view.orderData;
	}

	public static OrderResult getOrderData(WeShopOrderSubmitView view) {
		return view.orderData;
	}

	public static OrderItem getOrderItem(WeShopOrderSubmitView view) {
		// Always the first item, the same one setData used.
		return view.orderData.orderItems.get(0);
	}

	/** The order's quantity: the item's, which the quantity dialog's OK sets. */
	public static int getOrderQuantity(WeShopOrderSubmitView view) {
		return getOrderItem(view).quantity;
	}

	/** The quantity being chosen; the item's quantity once it is priced. */
	public static int getQuantity(WeShopOrderSubmitView view) {
		return view.quantity;
	}

	public static void setQuantity(WeShopOrderSubmitView view, int quantity) {
		view.quantity = quantity;
	}

	public static boolean isQuantityChanged(WeShopOrderSubmitView view) {
		return view.quantityChanged;
	}

	public static void setQuantityChanged(WeShopOrderSubmitView view, boolean changed) {
		view.quantityChanged = changed;
	}

	public static Dialog getQuantityDialog(WeShopOrderSubmitView view) {
		return view.quantityDialog;
	}

	public static void setQuantityDialog(WeShopOrderSubmitView view, Dialog dialog) {
		view.quantityDialog = dialog;
	}

	public static TextView getQuantityText(WeShopOrderSubmitView view) {
		return view.quantityText;
	}

	public static long getAddressId(WeShopOrderSubmitView view) {
		return view.addressId;
	}

	public static void setAddressId(WeShopOrderSubmitView view, long id) {
		view.addressId = id;
	}

	public static int getRegionId(WeShopOrderSubmitView view) {
		return view.regionId;
	}

	public static void setRegionId(WeShopOrderSubmitView view, int id) {
		view.regionId = id;
	}

	public static View getReceiverLayout(WeShopOrderSubmitView view) {
		return view.receiverLayout;
	}

	public static TextView getReceiverNameText(WeShopOrderSubmitView view) {
		return view.receiverNameText;
	}

	public static TextView getReceiverPhoneText(WeShopOrderSubmitView view) {
		return view.receiverPhoneText;
	}

	public static TextView getReceiverAddressText(WeShopOrderSubmitView view) {
		return view.receiverAddressText;
	}

	public static View getNoReceiverText(WeShopOrderSubmitView view) {
		return view.noReceiverText;
	}

	public static void setPriceResult(WeShopOrderSubmitView view, PriceResponse result) {
		view.priceResult = result;
	}

	public static double getFreight(WeShopOrderSubmitView view) {
		return view.freight;
	}

	public static void setFreight(WeShopOrderSubmitView view, double freight) {
		view.freight = freight;
	}

	public static double getDiscount(WeShopOrderSubmitView view) {
		return view.discount;
	}

	public static void setDiscount(WeShopOrderSubmitView view, double discount) {
		view.discount = discount;
	}

	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	public static void setTotal(WeShopOrderSubmitView view, double total) {
		view.total = total;
	}

	/** Before a part of the price (freight or discount) changes. */
	public static void beforeAmountChange(WeShopOrderSubmitView view, double amount) {
		// Recounts from the current discount and freight, so the total reflects the values held
		// when this runs.
		recountTotal(view);
	}

	/** After a part of the price changed: the total follows it. */
	public static void afterAmountChange(WeShopOrderSubmitView view, double amount) {
		recountTotal(view);
	}

	private static void recountTotal(WeShopOrderSubmitView view) {
		// Uses the item's quantity rather than the quantity field, so a quantity still being
		// chosen does not change the total. For example, quantity 2 at "15" with discount 0 and
		// freight 6 gives 36.0.
		view.total = Double.parseDouble(getOrderItem(view).price.value) * getOrderItem(view).quantity - view.discount + view.freight;
	}

	public static TextView getTotalText(WeShopOrderSubmitView view) {
		return view.totalText;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView view) {
		return "\u00a5";
	}

	public static EditText getCommentInput(WeShopOrderSubmitView view) {
		return view.commentInput;
	}

	public static String getBuyComment(WeShopOrderSubmitView view) {
		return view.buyComment;
	}

	public static void setBuyComment(WeShopOrderSubmitView view, String comment) {
		view.buyComment = comment;
	}

	public static String getDeliver(WeShopOrderSubmitView view) {
		return view.orderData.deliver;
	}
}
