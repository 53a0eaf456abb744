package cn.zhui.client2715364.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.QuantityChangeListener;
import unnamed.RangeTextWatcher;

/**
 * A quantity input from 0 to a maximum; its listener hears each new value.
 */
public class MyRange extends LinearLayout {
	private final EditText input;
	private int maxValue = Integer.MAX_VALUE;
	private QuantityChangeListener valueListener;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		input.addTextChangedListener(new RangeTextWatcher(this));
	}

	public void setCount(int count) {
		input.setText("" + count);
	}

	public void setMax(int max) {
		maxValue = max;
	}

	public void setOnChange(QuantityChangeListener listener) {
		valueListener = listener;
	}

	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMaxValue(MyRange range) {
		return range.maxValue;
	}

	public static QuantityChangeListener getValueListener(MyRange range) {
		return range.valueListener;
	}
}
