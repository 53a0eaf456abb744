/*
 * Collects a complaint about one order. onCreate reads the order from the Intent, finds the
 * message field and creates a loading dialog. Submit and back clicks go to listener classes, which
 * reach these three through the static getters.
 */
package cn.zhui.client2715364;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.ActionItem;
import unnamed.ArgueSubmitListener;
import unnamed.BackClickListener;
import unnamed.LoadingDialog;

/**
 * A complaint about an order: the order is the "ActionItem" extra, whose parameters name it.
 * Sending it finishes the screen with result 60235.
 */
public class WeShopArgueActivity extends Activity {
	private ActionItem order;
	private EditText messageInput;
	private LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_argue);
		// Null when the "ActionItem" extra is absent, and getOrder then returns null.
		order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		messageInput = (EditText) findViewById(R.id.argue_message);
		// Created once here and handed out through getProgressDialog.
		progressDialog = LoadingDialog.create(this);
		findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitListener(this));
		findViewById(R.id.argue_back).setOnClickListener(new BackClickListener(this));
	}

	public static ActionItem getOrder(WeShopArgueActivity activity) {
		return activity.order;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}

	public static LoadingDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}
}
