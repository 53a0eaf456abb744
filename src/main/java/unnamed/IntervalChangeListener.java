/*
 * Handles a new push interval choice. It shows the matching entry label as the summary and saves
 * the value as interval in the named preferences file. When the register type is http, it also
 * restarts the polling service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2715364.CheckNewService;
import cn.zhui.client2715364.LocalSettingsActivity;
import cn.zhui.client2715364.R;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		int i = 0;
		// A linear search over the first three values finds the chosen value's index, and the
		// entry at that index is its label; a match at index 1, for example, shows
		// intervalEntries[1].
		while (i < 3 && !activity.intervalValues[i].equals(newValue))
			i++;
		this.preference.setSummary(activity.intervalEntries[i]);
		SharedPreferences ps = activity.getSharedPreferences("cn.zhui.client2715364_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = ps.edit();
		editor.putString("interval", (String) newValue);
		editor.commit();
		// Stopping and then starting restarts a running service instead of leaving it as is; in
		// socket mode no service is touched.
		if (activity.getString(R.string.app_register_type).equals("http")) {
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}

		return true;
	}
}
