package com.cyveria.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the referral user details ("cyveria_userdetails", the same store as UserPrefs)
 * from outside a running session.
 */
final class SharedPrefHandler {

    private static SharedPreferences prefs;

    SharedPrefHandler(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("cyveria_userdetails", Context.MODE_PRIVATE);
    }

    static String getString(String key) {
        return prefs == null ? null : prefs.getString(key, null);
    }

    static boolean getBoolean(String key) {
        return prefs != null && prefs.getBoolean(key, false);
    }

    void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
