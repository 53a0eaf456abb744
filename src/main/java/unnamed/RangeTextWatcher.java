/*
 * Keeps a MyRange input to at most five characters and at most the range's maximum, with the
 * cursor at the end. After each edit it reports the parsed number to the value listener, if one is
 * set.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2715364.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
	private MyRange range;
	
	public RangeTextWatcher(MyRange r){
		range=r;
	}
	
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		if (text.length() > 5) {
			// The trimmed text comes back here, where it is capped and the cursor set.
			MyRange.getInput(range).setText(text.subSequence(0, 5));
			return;
		}
		
		// A value over the maximum is replaced by the maximum, e.g. max 99 and typed 150 becomes
		// 99.
		if ((text.length() != 0) && (Integer.parseInt(text.toString()) > MyRange.getMaxValue(range)))
		MyRange.getInput(range).setText("" + MyRange.getMaxValue(range));
		MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
	}

	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public final void afterTextChanged(Editable editable) {
		// Empty or non-numeric text throws NumberFormatException, which is swallowed, so the
		// listener is not called for it.
		try {
			if (MyRange.getValueListener(range) != null)
			MyRange.getValueListener(range).onQuantityChanged(Integer.parseInt(MyRange.getInput(range).getText().toString()));
		}
		catch (NumberFormatException e) {
		}
	}	
}
