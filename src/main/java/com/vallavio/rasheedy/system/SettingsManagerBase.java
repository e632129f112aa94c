/*
 * Static helpers that keep string settings under a key in the app's default shared preferences;
 * ReadPref returns defaultValue for a key never written.
 */
package com.vallavio.rasheedy.system;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes single string preferences in the app's default SharedPreferences file.
 */
public class SettingsManagerBase {

    public static String ReadPref(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * commit() writes synchronously, so a ReadPref that follows sees the value at once.
     */
    public static void WritePref(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }
}
