/*
 * Success callback for the config fetch. It stores the received config as JSON together with the
 * current time, which fetchConfigIfStale compares against to skip fetches for a day.
 */
package com.zalreto.analytics.handler;

import android.content.SharedPreferences;

import com.zalreto.analytics.model.AnalyticsConfigModel;
import com.zalreto.utilities.GsonProvider;

import rx.functions.Action1;

final class PreferenceSaver implements Action1 {

    private final SharedPreferences preferences;

    private PreferenceSaver(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static Action1 create(SharedPreferences preferences) {
        return new PreferenceSaver(preferences);
    }

    @Override
    public void call(Object o) {
        AnalyticsConfigModel model = (AnalyticsConfigModel) o;
        SharedPreferences.Editor editor = preferences.edit();
        // Both values go into one edit, so the time and the config are saved together.
        editor.putLong("config_fetch_timestamp_pref", System.currentTimeMillis());
        editor.putString("analytic_model_pref", GsonProvider.getInstance().getGson().toJson(model));
        editor.apply();
    }
}
