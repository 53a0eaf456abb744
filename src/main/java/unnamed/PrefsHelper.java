/*
 * Wraps a SharedPreferences instance with fixed defaults for reads and synchronous writes.
 */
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

	/**
	 * An absent key reads as an empty string.
	 */
	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	/**
	 * commit writes synchronously and blocks the calling thread, and each put opens its own
	 * editor.
	 */
	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
}
