package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client2715364.component.FrameTextView;
import cn.zhui.client2715364.component.ModulePageLayout;

// module page元素
public final class ModuleItemView extends LinearLayout {
	public FrameTextView textView;
	
	/**
	 * Builds one item. The boolean picks the selected look (style 1, selectedTextColor) or the
	 * unselected look (style 2, textColor).
	 */
	public ModuleItemView(ModulePageLayout paramModulePageLayout, Context paramContext, ModuleConfig paramModuleConfig, boolean paramBoolean) {
		super(paramContext);
		inflate(paramContext, 2130903113, this);

		this.textView = ((FrameTextView)findViewById(2131296555));		
	    if (paramModuleConfig.columnCount > 0) {
	    	if (paramModuleConfig.displayMode > 1) {
		        // Content width minus 20 is split across the columns, less 3 each. For example,
		        // 340 wide with 4 columns gives 77. This applies only when displayMode is above 1.
		        this.textView.getLayoutParams().width = (-3 + (ModulePageLayout.getContentWidth(paramModulePageLayout) - 20) / paramModuleConfig.columnCount);
		    
		        if (paramModuleConfig.displayMode == 3) {
		        	this.textView.setSingleLine(true);
		        }
	    	}
		}
	    
		this.textView.applyConfig(paramModuleConfig, (paramBoolean ? 1 : 2), ModulePageLayout.getItemStyle(paramModulePageLayout));
		if (paramBoolean) {
			this.textView.setTextColor(paramModuleConfig.selectedTextColor);
		} else {
			this.textView.setTextColor(paramModuleConfig.textColor);
		}
		
		this.textView.setTextSize(15F);
		this.textView.setPadding(10, 10, 10, 10);
		
		// Alignment values outside 1 to 3 keep the gravity from the layout.
		switch (paramModuleConfig.alignment) {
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
