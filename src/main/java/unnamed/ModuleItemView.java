/*
 * Builds one item of a module page by inflating a layout into this LinearLayout. It then sizes,
 * styles, colours and aligns the FrameTextView from a ModuleConfig, using whether the item is
 * selected.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client2715364.component.FrameTextView;
import cn.zhui.client2715364.component.ModulePageLayout;

// module page元素
public final class ModuleItemView extends LinearLayout {
	public FrameTextView textView;
	
	public ModuleItemView(ModulePageLayout pageLayout, Context context, ModuleConfig config, boolean selected) {
		super(context);
		inflate(context, 2130903113, this);

		this.textView = ((FrameTextView)findViewById(2131296555));		
	    // A column count of 0 skips the width step, which also avoids dividing by zero.
	    if (config.columnCount > 0) {
	    	if (config.displayMode > 1) {
		        // Integer division, e.g. content width 500 and 3 columns gives -3 + 480 / 3 = 157.
		        this.textView.getLayoutParams().width = (-3 + (ModulePageLayout.getContentWidth(pageLayout) - 20) / config.columnCount);
		    
		        if (config.displayMode == 3) {
		        	this.textView.setSingleLine(true);
		        }
	    	}
		}
	    
		// applyConfig gets 1 for a selected item and 2 otherwise, together with the page's item
		// style.
		this.textView.applyConfig(config, (selected ? 1 : 2), ModulePageLayout.getItemStyle(pageLayout));
		if (selected) {
			this.textView.setTextColor(config.selectedTextColor);
		} else {
			this.textView.setTextColor(config.textColor);
		}
		
		this.textView.setTextSize(15F);
		this.textView.setPadding(10, 10, 10, 10);
		
		switch (config.alignment) {
			case 1:
				this.textView.setGravity(Gravity.CENTER);
				break;
			case 2:
				this.textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				break;
			case 3:
				this.textView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
				break;
			default:
				break;
		}
	}
}
