/*
 * Shows the chosen push start hour as the list preference's summary, with the PushHour text
 * appended, and saves it as the starttime string in the app's named preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2715364.LocalSettingsActivity;
import cn.zhui.client2715364.R;

public final class StartTimeChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public StartTimeChangeListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// newValue is the selected entry value as a string, so a choice of "8" shows "8" followed
		// by the PushHour text.
		this.preference.setSummary((String) newValue + activity.getString(R.string.PushHour));
		SharedPreferences ps = activity.getSharedPreferences("cn.zhui.client2715364_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = ps.edit();
		editor.putString("starttime", (String) newValue);
		editor.commit();
		// Returning true lets the ListPreference store the value as well.
		return true;
	}
}
