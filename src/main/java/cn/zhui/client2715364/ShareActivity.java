package cn.zhui.client2715364;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The share screen, in its plain form until the media area's lands: it shows what is shared, the
 * "Title" and "Description" extras.
 */
public class ShareActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(getIntent().getStringExtra("Title") + "\n" + getIntent().getStringExtra("Description"));
		setContentView(text);
	}
}
