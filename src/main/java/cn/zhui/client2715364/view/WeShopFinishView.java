/*
 * Shows the end of a purchase, with text chosen by the intent's "buyok" flag, and wires the
 * buttons for home, the orders and contacting the seller. Results of activities launched from here
 * are forwarded by resultCode alone to FinishResultCodeListener. FinishListener's onDone runs
 * once, at the end of construction.
 */
package cn.zhui.client2715364.view;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.ActivityResultListener;
import unnamed.FinishFilterClickListener;
import unnamed.FinishListener;
import unnamed.GoHomeClickListener;
import unnamed.ResultCodeListener;
import unnamed.FinishResultCodeListener;
import unnamed.SendToUserClickListener;

/**
 * The end of a purchase ("buyok": paid, or ordered to pay later), with buttons to go home, to
 * the orders and to contact the seller ("toUID").
 */
public class WeShopFinishView extends LinearLayout {
	private final BaseActivity activity;

	public WeShopFinishView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_finish, this);
		// A missing "buyok" extra reads as false, which shows the unpaid text.
		boolean buyOk = activity.getIntent().getBooleanExtra("buyok", false);
		((TextView) findViewById(R.id.finish_text)).setText(buyOk ? R.string.finish_paid : R.string.finish_unpaid);
		findViewById(R.id.finish_home).setOnClickListener(new GoHomeClickListener(this));
		findViewById(R.id.finish_orders).setOnClickListener(new FinishFilterClickListener(this));
		// The seller's id comes from the "toUID" extra and is 0 when that extra is absent.
		findViewById(R.id.finish_contact).setOnClickListener(new SendToUserClickListener(this, activity.getIntent().getLongExtra("toUID", 0)));
		final ResultCodeListener resultCodes = new FinishResultCodeListener(this);
		activity.setActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// requestCode and data are dropped; only the result code reaches the listener.
				resultCodes.onResultCode(resultCode);
			}
		});
		// Runs after every button and the result listener are in place.
		new FinishListener(this).onDone();
	}

	public static BaseActivity getHostActivity(WeShopFinishView view) {
		return view.activity;
	}
}
