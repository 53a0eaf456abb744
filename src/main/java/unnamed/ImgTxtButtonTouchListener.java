/*
 * Gives a view touch feedback by recolouring its child TextView tagged "mText": highlight_color
 * when the finger goes down and tool_button_color when it lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener implements View.OnTouchListener {
	public ImgTxtButtonTouchListener(ImgTxtButton b){
		
	}
	
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// Move events and any other action leave the colour as it is.
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.highlight_color)); 
		} else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.tool_button_color)); 
		}
			// Returning false leaves the event unconsumed, so the view's own press and click
			// handling still runs.
			return false;
	}
}
