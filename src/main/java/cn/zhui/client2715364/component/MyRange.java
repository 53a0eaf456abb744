/*
 * Lays out a minus button, a numeric input starting at 1 and a plus button in a row. The buttons
 * step the number by one, staying between 1 and max, and a text watcher on the input is handed
 * this picker. The static accessors expose the input, the maximum and the listener.
 */
package cn.zhui.client2715364.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.QuantityChangeListener;
import unnamed.RangeTextWatcher;

/**
 * A quantity picker: minus, the number, plus; from 1 up to the maximum. Its listener hears each
 * new quantity.
 */
public class MyRange extends LinearLayout implements View.OnClickListener {
	private EditText input;
	private Button minus;
	/**
	 * The default upper bound until setMax is called.
	 */
	private int max = 99999;
	private QuantityChangeListener listener;

	public MyRange(Context context) {
		this(context, null);
	}

	/** As a layout's view (the order confirmation's quantity dialog). */
	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(this);
		addView(minus);
		input = new EditText(context);
		// This requests a number keyboard; setCount can still place any integer text in the input.
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setText("1");
		input.addTextChangedListener(new RangeTextWatcher(this));
		addView(input);
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(this);
		addView(plus);
	}

	public void onClick(View v) {
		// Minus steps down and any other clicked view steps up; an empty input counts as 0, so
		// plus gives 1 while minus gives -1, which is rejected.
		int next = getQuantity() + (v == minus ? -1 : 1);
		// Out-of-range steps are dropped: at 1 minus does nothing, and at max plus does nothing.
		if (next >= 1 && next <= max) input.setText("" + next);
	}

	public void setCount(int count) {
		// Unlike onClick, this does no range check.
		input.setText("" + count);
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setOnChange(QuantityChangeListener listener) {
		this.listener = listener;
	}

	/** The number shown, 0 when empty. */
	public int getQuantity() {
		String text = input.getText().toString();
		// Text that is not a whole int, such as a digit string past int range, makes parseInt
		// throw.
		return text.length() == 0 ? 0 : Integer.parseInt(text);
	}

	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMaxValue(MyRange range) {
		return range.max;
	}

	public static QuantityChangeListener getValueListener(MyRange range) {
		return range.listener;
	}
}
