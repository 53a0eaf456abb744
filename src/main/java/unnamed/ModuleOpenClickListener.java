package unnamed;

import android.view.View;

import cn.zhui.client2715364.component.ModulePageLayout;

/**
 * Click listener that dispatches a module entry's default action, or its first one, through
 * ActionDispatcher on the page's activity. An InnerItem built from the entry goes along only when
 * the entry has more than one action.
 */
public final class ModuleOpenClickListener implements View.OnClickListener {
	private ModulePageLayout pageLayout;
	private ModuleEntry entry;
	
	public ModuleOpenClickListener(ModulePageLayout layout, ModuleEntry e) {
		pageLayout = layout;
		entry = e;
	}
	
	public final void onClick(View paramView) {
		if (entry.actions != null && entry.actions.size() > 0) {
			ActionItem action = (ActionItem) entry.actions.get(0);
			int i=0;
			
			// Scans from index 0 and stops at the first isDefault action, so an earlier default
			// outranks a later one.
			while (i < entry.actions.size()) {
				if (((ActionItem) entry.actions.get(i)).isDefault) {
					action = (ActionItem) entry.actions.get(i);
					break;
				}
				i = i + 1;
			}
	
			if (entry.actions.size() > 1) {
				InnerItem inneritem = new InnerItem(true, null, entry);
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(pageLayout), action, inneritem);
				return;
			}
	
			if (entry.actions.size() == 1) {
				if (action != null) {
					ActionDispatcher.dispatch(ModulePageLayout.getActivity(pageLayout), action, null);
				}
			}
		}
	}
}
