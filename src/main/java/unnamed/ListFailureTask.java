/*
 * Posted to the UI thread when a page load returns an unsuccessful status. It shows that status
 * through the list view, then replaces the list's adapter with one whose single row holds the
 * status message.
 */
package unnamed;

import cn.zhui.client2715364.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListFailureTask implements Runnable {
	private ListPageLoadTask owner;
	private HtmlResult result;
	private String title;

	ListFailureTask(ListPageLoadTask owner, HtmlResult result, String title) {
		this.owner = owner;
		this.result = result;
		this.title = title;
	}

	@Override
	public final void run() {
		this.owner.listView.showStatus(CListView.getActivity(this.owner.listView),
				this.result);
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		// The "text" key matches the adapter's from array, which binds the message to the single
		// target view.
		map.put("text", this.title);
		list.add(map);
		SimpleListAdapter adapter = new SimpleListAdapter(
				CListView.getActivity(this.owner.listView), list, 2130903098,
				new String[] { "text" }, new int[] { 2131296324 });
		CListView.getListView(this.owner.listView).setAdapter(
				adapter);
	}
}
