package unnamed;

import cn.zhui.client2715364.OptionListActivity;

/**
 * Menu row shown by OptionListAdapter; type picks the click listener attached to the row.
 */
public final class ListItem {
	public ListItem(OptionListActivity this_, String str, int type) {
		this.title = str;
		this.type = type;
	}

	String title = "";
	int type = 0;
}
