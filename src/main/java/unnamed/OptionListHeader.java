package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.OptionListActivity;
import cn.zhui.client2715364.R;

public final class OptionListHeader extends RelativeLayout {
	public OptionListHeader(final OptionListActivity this_, Context context) {
		super(context);
		// Inflate first, because the list view is looked up inside this header's own layout.
		inflate(context, R.layout.optionlistheader, this);
		this_.listView = (ListView) this.findViewById(R.id.OptionList);
		this_.listView.setDividerHeight(1);
		// Called only after the activity's listView has been assigned.
		OptionListActivity.initList(this_);
	}
}
