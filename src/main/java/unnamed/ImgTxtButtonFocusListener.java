/*
 * Recolours the child TextView tagged "mText" of a view as its focus changes: highlight_color
 * while it holds focus, tool_button_color once focus leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.ImgTxtButton;

public final class ImgTxtButtonFocusListener implements View.OnFocusChangeListener {
	public ImgTxtButtonFocusListener(ImgTxtButton b){
		
	}
	
	public final void onFocusChange(View paramView,boolean paramBoolean) {
		// The view must hold a TextView tagged mText; otherwise findViewWithTag gives null.
		if (paramBoolean){
			((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.highlight_color)); 
		}
		else
			((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.tool_button_color)); 
	}
}
