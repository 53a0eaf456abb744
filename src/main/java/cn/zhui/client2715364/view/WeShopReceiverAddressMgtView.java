package cn.zhui.client2715364.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.AddressData;
import unnamed.LoadReceiversTask;
import unnamed.LoadingDialog;
import unnamed.MgtResultListener;
import unnamed.SetupListRunnable;

/**
 * The user's receivers: a row each to pick it or open its detail, and a button to add one.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Dialog progressDialog;
	private final View addButton;
	private final ListView listView;
	private BaseActivity activity;
	private AddressData receiverData;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_receiver_mgt, this);
		addButton = findViewById(R.id.receiver_add);
		listView = (ListView) findViewById(R.id.receiver_list);
		progressDialog = LoadingDialog.create(context);
	}

	/** Shows the receivers of data, and reloads them when a child screen adds one or sets the default. */
	public void init(BaseActivity activity, AddressData data) {
		this.activity = activity;
		this.receiverData = data;
		activity.setActivityResultListener(new MgtResultListener(this));
		updateList(this);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}

	public static AddressData getReceiverData(WeShopReceiverAddressMgtView view) {
		return view.receiverData;
	}

	public static void setReceiverData(WeShopReceiverAddressMgtView view, AddressData data) {
		view.receiverData = data;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView view) {
		return view.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return view.listView;
	}

	/** Sets up the list for the current data on the UI thread. */
	public static void updateList(WeShopReceiverAddressMgtView view) {
		view.handler.post(new SetupListRunnable(view));
	}

	/** Loads the receivers again off the UI thread. */
	public static void loadReceivers(WeShopReceiverAddressMgtView view) {
		new Thread(new LoadReceiversTask(view)).start();
	}
}
