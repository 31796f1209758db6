package com.library.zomato.ordering.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ordering SDK's own preferences file; init(Context) must run before the other calls.
 */
public final class AppPreferences {

    public static final String appIdKey = "app_id";
    private static final String FILE_NAME = "zomato_order_sdk";

    private static SharedPreferences preferences;

    private AppPreferences() {
    }

    public static void init(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext() != null
                    ? context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                    : context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static SharedPreferences getInstance() {
        return preferences;
    }

    public static String getString(String key, String defaultValue) {
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }
}
