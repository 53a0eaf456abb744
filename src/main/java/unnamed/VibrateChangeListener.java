/*
 * When the vibrate checkbox changes, sets its summary to one of two strings chosen by the new
 * value and puts the value under "vibrate" in the app's preferences file. Returning true lets the
 * checkbox accept the change.
 */
package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2715364.LocalSettingsActivity;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {

	private CheckBoxPreference preference;
	private LocalSettingsActivity activity;

	public VibrateChangeListener(final LocalSettingsActivity activity, final CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(android.preference.Preference preference,
			Object newValue) {
		// newValue is cast to Boolean, so this listener must be attached only to a checkbox whose
		// value is a Boolean.
		this.preference.setSummary(((Boolean) newValue).booleanValue() ? activity.getString(2131165335) : activity.getString(2131165336));
		activity.getSharedPreferences(
				"cn.zhui.client2715364_preferences", 0).edit().putBoolean(
				"vibrate", (Boolean) newValue);
		return true;
	}
}
