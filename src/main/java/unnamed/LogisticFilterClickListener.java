/*
 * Handles a tap on one logistic filter. It clears the selected flag on every filter item, marks
 * this one and redraws the filter row through the view. It then starts LoadLogisticTask on a new
 * thread, which reads this listener's item and view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopLogisticView;

import java.util.List;

public final class LogisticFilterClickListener implements View.OnClickListener {
	
	final WeShopLogisticView logisticView;
	private List items;
	final ActionItem item;
	
	public LogisticFilterClickListener(WeShopLogisticView logisticView, List items, ActionItem item) {
		this.logisticView = logisticView;
		this.items = items;
		this.item = item;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		for(int j=0; j<items.size(); j++) {
			((ActionItem) items.get(j)).selected = false;
		}
		item.selected = true;
		logisticView.bindFilters(items, WeShopLogisticView.getFilterContainer(logisticView));
		// Selection and redraw happen before the load starts, so the row already shows the new
		// choice while loading.
		new Thread(new LoadLogisticTask(this)).start();

	}

}
