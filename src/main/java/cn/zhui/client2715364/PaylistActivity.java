package cn.zhui.client2715364;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import unnamed.ApiClient;
import unnamed.PayDismissListener;
import unnamed.PayHandler;
import unnamed.PayOrderResponse;
import unnamed.PayProcessor;

/**
 * The older pay screen: asks the server for the pay info of the order "TID" and pays it at once
 * through the payment service (Alipay). It ends with the Intent's "ResultCode" as its result.
 */
public class PaylistActivity extends Activity {
	public PayOrderResponse payInfo;
	private final Handler handler = new PayHandler(this);
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressDialog = ApiClient.showProgress(this, null, getString(R.string.pay_in_progress), false);
		final String params = "TID=" + getIntent().getLongExtra("TID", 0) + "&PayType=1";
		new AsyncTask<Void, Void, PayOrderResponse>() {
			protected PayOrderResponse doInBackground(Void... none) {
				try {
					return ApiClient.payOrder(PaylistActivity.this, params);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			protected void onPostExecute(PayOrderResponse reply) {
				pay(reply);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/** Pays with the server's pay info; a refusal shows its message, whose button ends the screen. */
	private void pay(PayOrderResponse reply) {
		if (reply == null) {
			hideProgress();
			Toast.makeText(this, R.string.Hint_LoadingFailed, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		reply.resultCode = getIntent().getIntExtra("ResultCode", 0);
		payInfo = reply;
		if (reply.status.success && new PayProcessor().pay(reply.payInfo, handler, 1, this)) return;
		hideProgress();
		new AlertDialog.Builder(this).setTitle(R.string.title_notice).setMessage(reply.status.message)
				.setPositiveButton(R.string.ok, new PayDismissListener(this)).show();
	}

	public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
	}

	/** The pay reply, whose signKey checks the payment result's signature. */
	public static PayOrderResponse getPayConfig(PaylistActivity activity) {
		return activity.payInfo;
	}
}
