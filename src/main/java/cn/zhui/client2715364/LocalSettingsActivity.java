/*
 * Loads the settings screen from XML and gives each preference a summary from its current value.
 * Each preference also gets a change listener that is handed both this activity and the
 * preference. The interval values and entries are read from resources once and kept in public
 * fields.
 */
package cn.zhui.client2715364;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Local settings, kept in "cn.zhui.client2715364_preferences": background notification, the
 * new-content check interval, the push hours and vibration.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public CharSequence[] intervalEntries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		// Read after addPreferencesFromResource, from the interval_values and interval_entries
		// array resources.
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalEntries = getResources().getTextArray(R.array.interval_entries);

		CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
		notify.setSummary(getString(notify.isChecked() ? R.string.OptionClosed : R.string.OptionOpened));
		notify.setOnPreferenceChangeListener(new BackgroundNotifyListener(this, notify));

		ListPreference interval = (ListPreference) findPreference("interval");
		// The summary shows the chosen entry's label, not its stored value.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));

		ListPreference start = (ListPreference) findPreference("starttime");
		// The summary is the stored hour followed by the PushHour string; for example, a value of
		// 8 shows 8 and then that text.
		start.setSummary(start.getValue() + getString(R.string.PushHour));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.PushHour));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(getString(vibrate.isChecked() ? R.string.vibrate_on : R.string.vibrate_off));
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
	}
}
