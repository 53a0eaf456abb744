/*
 * Header view that inflates optionlistheader into itself, gives its OptionList view to the
 * activity with a 1-pixel divider, and then sets up the list.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.OptionListActivity;
import cn.zhui.client2715364.R;

public final class OptionListHeader extends RelativeLayout {
	public OptionListHeader(final OptionListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.optionlistheader, this);
		activity.listView = (ListView) this.findViewById(R.id.OptionList);
		activity.listView.setDividerHeight(1);
		// initList is called only after listView has been assigned, so it sees this header's list.
		OptionListActivity.initList(activity);
	}
}
