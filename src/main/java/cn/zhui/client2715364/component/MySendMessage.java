/*
 * Lays out an input that takes all spare width beside a send button whose click listener is handed
 * this bar. The bar keeps the input method manager, the send listener and the input so they can be
 * reached through the static accessors.
 */
package cn.zhui.client2715364.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2715364.R;
import unnamed.SendMessageClickListener;

/**
 * The send bar: a text input and a send button, which hands the text to its send listener.
 */
public class MySendMessage extends LinearLayout {
	/** What the send button does. */
	public interface OnSendListener {
		void onSend();
	}

	private final EditText input;
	private final InputMethodManager inputManager;
	private OnSendListener sendListener;

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		input = new EditText(context);
		input.setId(R.id.send_input);
		input.setHint(R.string.send_hint);
		// Width 0 with weight 1 lets the input fill whatever width the button leaves.
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setId(R.id.send_button);
		send.setText(R.string.send_button);
		send.setOnClickListener(new SendMessageClickListener(this));
		addView(send);
		// Fetched once at construction and kept for the bar's lifetime.
		inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void setSendListener(OnSendListener listener) {
		sendListener = listener;
	}

	public String getMessage() {
		return input.getText().toString();
	}

	public void setMessage(String message) {
		input.setText(message);
	}

	public static OnSendListener getSendListener(MySendMessage bar) {
		return bar.sendListener;
	}

	public static InputMethodManager getInputManager(MySendMessage bar) {
		return bar.inputManager;
	}

	public static View getInputView(MySendMessage bar) {
		return bar.input;
	}
}
