package unnamed;

import android.view.View;

import cn.zhui.client2715364.component.ModulePageLayout;

/**
 * Click listener that dispatches a module entry's chosen action: the first isDefault action, or
 * else the first in the list. More than one action sends an InnerItem wrapping the entry along,
 * one action sends none, and an empty or null list does nothing.
 */
public final class ModuleOpenAltClickListener2 implements View.OnClickListener {
	private ModulePageLayout pageLayout;
	private ModuleEntry entry;
	
	public ModuleOpenAltClickListener2(ModulePageLayout layout, ModuleEntry e) {
		pageLayout = layout;
		entry = e;
	}
	
	public final void onClick(View paramView) {
	    if ((this.entry.actions == null) || (this.entry.actions.size() <= 0)) 
	    return ; 
	    
	    // Fallback when no action is default; e.g. three actions with the second one default
	    // dispatch the second together with an InnerItem.
	    ActionItem action = (ActionItem)this.entry.actions.get(0);
	    
	    for (int i = 0;i < this.entry.actions.size();i++) {
			if (((ActionItem)this.entry.actions.get(i)).isDefault) {
				action = (ActionItem)this.entry.actions.get(i);
				break;
			}
		}
	    
	    if (this.entry.actions.size() > 1) {
	    	InnerItem localInnerItem = new InnerItem(true, null, this.entry);
	      	ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.pageLayout), action, localInnerItem);
	    }
	    else if ((this.entry.actions.size() == 1) && 
	    		(action != null)){
	    	ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.pageLayout), action, null);
	    }
	}  
}
