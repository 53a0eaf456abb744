package cn.zhui.client2715364;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ListItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListHeader;

/**
 * The option menu: home, account, settings, update check, about, exit and shop logout. Opened from
 * the user centre ("isFromUserInfo"); "HideAccount" leaves the account row out.
 */
public class OptionListActivity extends Activity {
	public ListView listView;
	/** Set when the account row is left out: the icons then skip its icon_menu1. */
	public boolean accountHidden;
	public Handler handler = new Handler();
	public boolean fromUserInfo;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		accountHidden = getIntent().getBooleanExtra("HideAccount", false);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		setTitle(R.string.option_title);
		setContentView(new OptionListHeader(this, this));
	}

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}

	/** Fills the list: one row per option type, the account row (type 5) only when not hidden. */
	public static void initList(OptionListActivity activity) {
		ArrayList<ListItem> items = new ArrayList<ListItem>();
		items.add(new ListItem(activity, activity.getString(R.string.menu_home), 1));
		if (!activity.accountHidden) items.add(new ListItem(activity, activity.getString(R.string.keyword_account), 5));
		items.add(new ListItem(activity, activity.getString(R.string.option_settings), 2));
		items.add(new ListItem(activity, activity.getString(R.string.option_update), 3));
		items.add(new ListItem(activity, activity.getString(R.string.option_about), 4));
		items.add(new ListItem(activity, activity.getString(R.string.menu_exit), 6));
		items.add(new ListItem(activity, activity.getString(R.string.btn_logout), 7));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}
}
