/*
 * Wraps the app's default SharedPreferences for string settings and on/off switches, and commits
 * each write before the put or set call returns.
 */
package com.app.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Settings kept in the app's default SharedPreferences.
 */
public final class PreferenceStore {
	private final SharedPreferences preferences;

	public PreferenceStore(Context context) {
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public void putString(String key, String value) {
		// commit writes on the calling thread, so a getString on the same key right after sees the
		// new value.
		preferences.edit().putString(key, value).commit();
	}

	/**
	 * A switch that was never stored counts as on.
	 */
	public boolean isEnabled(String key) {
		return preferences.getBoolean(key, true);
	}

	public void setEnabled(String key, boolean enabled) {
		preferences.edit().putBoolean(key, enabled).commit();
	}
}
