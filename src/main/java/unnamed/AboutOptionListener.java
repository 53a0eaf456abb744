/*
 * Shows a dialog with the app's name followed by its installed version name, read from the package
 * manager.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2715364.R;

/**
 * Option menu row of type 4: shows the app's name and version.
 */
final class AboutOptionListener implements View.OnClickListener {
	private OptionListAdapter owner;

	AboutOptionListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		String version = "";
		// If the lookup throws, version keeps its initial value and the dialog still opens.
		try {
			version = owner.activity.getPackageManager().getPackageInfo(owner.activity.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.option_about)
				.setMessage(owner.activity.getString(R.string.app_name) + " " + version).setPositiveButton(R.string.ok, null).show();
	}
}
