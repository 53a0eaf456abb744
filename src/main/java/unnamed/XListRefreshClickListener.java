/*
 * Click listener that starts loading on the given XListView; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.component.XListView;

public final class XListRefreshClickListener implements View.OnClickListener {
	private XListView listView;
	
	public XListRefreshClickListener(XListView l){
		listView = l;
	}
	
	public final void onClick(View v) {
		listView.startLoading();
	}
}
