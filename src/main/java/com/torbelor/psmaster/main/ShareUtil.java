/*
 * Process-wide holder for the app's default SharedPreferences. init must run once with a Context
 * before putString. Until then the preferences field is null and putString throws
 * NullPointerException.
 */
package com.torbelor.psmaster.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ShareUtil {

    private static final ShareUtil INSTANCE = new ShareUtil();
    private SharedPreferences preferences;

    public static ShareUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
