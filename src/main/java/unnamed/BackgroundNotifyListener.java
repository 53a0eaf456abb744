/*
 * Reacts to the background-notification checkbox. Turning it on starts the service chosen by the
 * app_register_type string, and turning it off stops that service. Either way it changes the
 * checkbox summary and writes the bgnotification flag to the named private preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2715364.CheckNewService;
import cn.zhui.client2715364.LocalSettingsActivity;
import cn.zhui.client2715364.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BackgroundNotifyListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// The flag is stored under bgnotification in this named private file, and commit writes it
		// synchronously before the method returns.
		SharedPreferences ps = this.activity.getSharedPreferences("cn.zhui.client2715364_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = ps.edit();
		if ((Boolean) newValue) {
			// Only "http" and "socket" pick a service; any other register type still updates the
			// flag and summary but starts or stops nothing.
			if (activity.getString(R.string.app_register_type).equals("http"))
				activity.startService(new Intent(activity, CheckNewService.class));
			if (activity.getString(R.string.app_register_type).equals("socket"))
				activity.startService(new Intent(activity, TuisongService.class));
			this.preference.setSummary(activity.getString(R.string.OptionClosed));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			if (activity.getString(R.string.app_register_type).equals("http"))
				activity.stopService(new Intent(activity, CheckNewService.class));
			if (activity.getString(R.string.app_register_type).equals("socket"))
				activity.stopService(new Intent(activity, TuisongService.class));
			this.preference.setSummary(activity.getString(R.string.OptionOpened));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
	
		// Returning true lets the checkbox keep its new checked state.
		return true;
	}
}
