package cn.zhui.client2715364;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.ZhuiInfo;

/**
 * Shows new content that the server announced, with a button that opens the app on it.
 */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZhuiInfo info = (ZhuiInfo) getIntent().getSerializableExtra("ZhuiInfo");
		new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_new_content)
				.setMessage(info.newContent)
				.setPositiveButton(R.string.btn_open, new AlarmOpenListener(this, info))
				.setNegativeButton(R.string.btn_close, new AlarmDismissListener(this)).setCancelable(false).show();
	}
}
