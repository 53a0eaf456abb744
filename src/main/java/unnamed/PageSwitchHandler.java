/*
 * Advances a rolling display on a ModulePageLayout whenever it receives message code 1. With more
 * than one item it sets the roller's animation from the display mode and clears both frames. It
 * then places the view for the current index in the current frame and the following one in the
 * next frame, and moves the layout's index on, wrapping to 0 after the last item. With one item or
 * fewer only the current view is added.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client2715364.component.ModulePageLayout;

public final class PageSwitchHandler extends Handler{
	private ModulePageLayout pageLayout;
	private int count;
	private RollerLayout holder;
	private ModuleConfig config;
	private ModuleTextAdapter adapter;
	private View view;
	
	public PageSwitchHandler(ModulePageLayout layout,int size,RollerLayout holder,ModuleConfig config,ModuleTextAdapter adapter,View convertView){
		pageLayout = layout;
		count = size;
		this.holder = holder;
		this.config = config;
		this.adapter = adapter;
		view = null;
	}
	
	@Override
	public final void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		if (paramMessage.what != 1) return;
		
		if (count > 1) {
			holder.roller.setAnimation(config.displayMode);
			
			holder.roller.currentFrame.removeAllViews();
		    holder.roller.nextFrame.removeAllViews();
		    
		    // E.g. count 3: at index 2, 2 + 1 >= 3, so the frames show items 2 and 0 and the index
		    // becomes 0; at index 1 they show 1 and 2 and the index becomes 2.
		    if (1 + ModulePageLayout.getCurrentIndex(pageLayout) >= count) {
		        holder.roller.currentFrame.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout), view, null));
		        holder.roller.nextFrame.addView(adapter.getView(0, view, null));
		        ModulePageLayout.setCurrentIndex(pageLayout, 0);
		    }
		    else {
		    	holder.roller.currentFrame.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout), view, null));
		    	holder.roller.nextFrame.addView(adapter.getView(1+ModulePageLayout.getCurrentIndex(pageLayout), view, null));
		    	ModulePageLayout.incrementIndex(pageLayout);
		    }
		}
		else {
			holder.roller.currentFrame.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout), view, null));
	    }
	}
}
