package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes one preferences file.
 */
public final class PrefsHelper {
	private SharedPreferences prefs;

	public PrefsHelper(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
}
