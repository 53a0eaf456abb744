/*
 * Offers the payment methods for one order or for a batch. onCreate stores the order id, the batch
 * string, the seller id and the result code, adds two PayMethod rows with types 1 and 2, binds
 * them through PayMethodAdapter and sends "pay later" clicks to its listener. Payment results come
 * back through PayResultHandler. That handler, the adapter and the listener reach this state
 * through the static accessors, and setPayResponse and setProgressDialog are called from outside.
 */
package cn.zhui.client2715364;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.PayLaterClickListener;
import unnamed.PayMethod;
import unnamed.PayMethodAdapter;
import unnamed.PayOrderResponse;
import unnamed.PayResultHandler;

/**
 * Pays an order ("TID") or the orders of a cart ("TIDs"): a row per payment method, and "pay
 * later". "toUID" is the seller, "ResultCode" the result to give when paid.
 */
public class WeShopPayActivity extends Activity {
	/**
	 * A raw list. PayMethodAdapter is given this activity, not the list, so it reaches the rows
	 * through this public field.
	 */
	public ArrayList payMethods = new ArrayList();
	private long tid;
	private String tids;
	private long toUid;
	private int resultCode;
	private final Handler handler = new PayResultHandler(this);
	private PayOrderResponse payResponse;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		// 0 when "TID" is missing; tids below is null when "TIDs" is missing.
		tid = getIntent().getLongExtra("TID", 0);
		tids = getIntent().getStringExtra("TIDs");
		toUid = getIntent().getLongExtra("toUID", 0);
		// The result to hand back once payment succeeds, 0 when the extra is absent.
		resultCode = getIntent().getIntExtra("ResultCode", 0);
		payMethods.add(new PayMethod(this, getString(R.string.pay_alipay), 1));
		payMethods.add(new PayMethod(this, getString(R.string.pay_unionpay), 2));
		((ListView) findViewById(R.id.pay_methods)).setAdapter(new PayMethodAdapter(this, this));
		findViewById(R.id.pay_later).setOnClickListener(new PayLaterClickListener(this));
	}

	public void dismissProgress() {
		// Skips both a dialog that was never set and one already dismissed, so calling it twice
		// does no harm.
		if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.toUid;
	}

	public static String getTids(WeShopPayActivity activity) {
		return activity.tids;
	}

	public static long getTid(WeShopPayActivity activity) {
		return activity.tid;
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}

	public static PayOrderResponse getPayResponse(WeShopPayActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(WeShopPayActivity activity, PayOrderResponse response) {
		activity.payResponse = response;
	}

	public static void setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static int getResultCode(WeShopPayActivity activity) {
		return activity.resultCode;
	}
}
