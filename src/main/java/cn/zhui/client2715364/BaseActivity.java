package cn.zhui.client2715364;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.ActionItem;

/**
 * The screen that shows an action: its Intent's "ActionItem" extra names what it shows.
 */
public class BaseActivity extends Activity {
	public ActionItem actionItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (actionItem != null) {
			((TextView) findViewById(R.id.title)).setText(actionItem.title);
		}
	}
}
