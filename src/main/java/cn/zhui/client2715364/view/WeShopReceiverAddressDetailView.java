/*
 * Shows one receiver read-only from the weshop_receiver_detail layout, with an edit button and a
 * set-default button. The constructor finds the text views and registers a DetailResultListener on
 * the activity. It then calls that listener directly with the activity's own intent, so the first
 * display and later results take one path. The receiver starts null and changes only through
 * setReceiver. The views, the handler and the progress dialog are exposed through static accessors
 * that take the view.
 */
package cn.zhui.client2715364.view;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.DetailResultListener;
import unnamed.EditReceiverClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;
import unnamed.SaveDetailClickListener;

/**
 * One receiver (the extra ReceiverInfo), with buttons to edit it and to make it the default.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	/**
	 * Bound to the main looper; getHandler hands it out so background work can post back to the UI
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final BaseActivity activity;
	private final Dialog progressDialog;
	/**
	 * Not final, unlike the views, so setReceiver can replace it after construction.
	 */
	private ReceiverInfo receiver;
	private final TextView provinceView;
	private final TextView cityView;
	private final TextView districtView;
	private final TextView addressView;
	private final TextView nameView;
	private final TextView mobileView;
	private final TextView postCodeView;

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_receiver_detail, this);
		provinceView = (TextView) findViewById(R.id.receiver_province);
		cityView = (TextView) findViewById(R.id.receiver_city);
		districtView = (TextView) findViewById(R.id.receiver_district);
		addressView = (TextView) findViewById(R.id.receiver_address);
		nameView = (TextView) findViewById(R.id.receiver_name);
		mobileView = (TextView) findViewById(R.id.receiver_mobile);
		postCodeView = (TextView) findViewById(R.id.receiver_post_code);
		progressDialog = LoadingDialog.create(activity);
		DetailResultListener listener = new DetailResultListener(this);
		// Registered before the direct call below, and the text views are already found, so
		// everything is in place when the listener first runs.
		activity.setActivityResultListener(listener);
		// Shown the way an edit's result is shown.
		listener.onActivityResult(60234, 10001, activity.getIntent());
		// The buttons are wired only after the first fill from the intent.
		findViewById(R.id.receiver_edit).setOnClickListener(new EditReceiverClickListener(this));
		findViewById(R.id.receiver_set_default).setOnClickListener(new SaveDetailClickListener(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}

	public static ReceiverInfo getReceiver(WeShopReceiverAddressDetailView view) {
		return view.receiver;
	}

	/**
	 * Stores the object only; the text views change only when some caller sets their text.
	 */
	public static void setReceiver(WeShopReceiverAddressDetailView view, ReceiverInfo receiver) {
		view.receiver = receiver;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
		return view.districtView;
	}

	public static TextView getAddressView(WeShopReceiverAddressDetailView view) {
		return view.addressView;
	}

	public static TextView getNameView(WeShopReceiverAddressDetailView view) {
		return view.nameView;
	}

	public static TextView getMobileView(WeShopReceiverAddressDetailView view) {
		return view.mobileView;
	}

	public static TextView getPostCodeView(WeShopReceiverAddressDetailView view) {
		return view.postCodeView;
	}
}
