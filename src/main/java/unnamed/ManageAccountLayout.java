/*
 * Builds the manage-account screen: inflates a layout resource, stores its ListView in the
 * activity's listView field, fills it with four string-resource labels through a one-line
 * ArrayAdapter, attaches ManageAccountItemClickListener and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.ManageAccountActivity;

// 界面布局
public final class ManageAccountLayout extends RelativeLayout {

	final ManageAccountActivity activity;
	public ManageAccountLayout(final ManageAccountActivity activity, final Context context) {
		super(context);
		this.activity = activity;
		inflate(context, 2130903137, this);
		// The list is kept on the activity, so code holding the activity reaches it through that
		// field.
		activity.listView = (ListView) findViewById(2131296590);
		activity.listView.setDividerHeight(1);
		// The array order fixes each row's position, which ManageAccountItemClickListener switches
		// on.
		activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[]{
				activity.getString(2131165346), activity.getString(2131165249), activity.getString(2131165348), activity.getString(2131165349)
		}));
		activity.listView.setOnItemClickListener(
				new ManageAccountItemClickListener(this, activity));
		activity.setTitleText(getResources().getString(2131165280), null);
	}
}
