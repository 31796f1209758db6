package com.zalreto.utilities.anaylser;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the SMS analyser.
 */
public class AnalyserPrefs {

    private static final String PREFS_NAME = "analyser_prefs";
    private static final String KEY_RULE_VERSION = "rule_version";

    private static AnalyserPrefs instance;

    private final SharedPreferences preferences;

    private AnalyserPrefs(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AnalyserPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyserPrefs(context);
        }
        return instance;
    }

    public void setRuleVersion(int version) {
        preferences.edit().putInt(KEY_RULE_VERSION, version).apply();
    }

}
