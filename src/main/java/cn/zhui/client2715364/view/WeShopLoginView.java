/*
 * Builds the phone-login screen and hands each button to its own listener class, passing this
 * view. The listeners reach the phone and code inputs, the send-code button, the activity and the
 * input method service through the static accessors. showMessage gives them a notice dialog. The
 * view keeps only references to its widgets.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.LoadOrdersAltClickListener;
import unnamed.LoadOrdersClickListener;
import unnamed.LoginClickListener;
import unnamed.LoginSendCodeClickListener;
import unnamed.NoopDialogClickListener;

/**
 * Logs in to the shop with a phone number and the code that the server sends to it.
 */
public class WeShopLoginView extends LinearLayout {
	private final BaseActivity activity;
	private final EditText phoneInput;
	private final EditText codeInput;
	/**
	 * Kept as a field so the send-code listener can reach the button through getSendCodeButton.
	 */
	private final TextView sendCodeButton;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_login, this);
		phoneInput = (EditText) findViewById(R.id.phone_input);
		codeInput = (EditText) findViewById(R.id.code_input);
		sendCodeButton = (TextView) findViewById(R.id.send_code);
		sendCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
		findViewById(R.id.phone_login).setOnClickListener(new LoginClickListener(this));
		// The two links load orders through two different listener classes.
		findViewById(R.id.link_primary).setOnClickListener(new LoadOrdersClickListener(this));
		findViewById(R.id.link_secondary).setOnClickListener(new LoadOrdersAltClickListener(this));
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		// The service is looked up on each call rather than stored.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static View getMainView(WeShopLoginView view) {
		// Returns the login view itself, the root that holds the inflated layout.
		return view;
	}

	public static TextView getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		// The dialog is built on the activity passed in, and its OK button goes to a
		// NoopDialogClickListener bound to this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice)
				.setMessage(message).setPositiveButton(R.string.ok, new NoopDialogClickListener(view)).show();
	}
}
