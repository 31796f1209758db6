/*
 * Sets up analytics at startup and turns app events into timestamped payloads that it hands to the
 * shared event queue. setupAppAnalytics must run first. It reads the stored config, starts a
 * background config refresh when the stored copy is a day old or more, creates the singleton
 * around the queue, and switches self analytics on or off from the stored flag. track stamps each
 * event with the current GMT time and passes it on. updateTraits merges device traits into a
 * separate preferences file. The refresh saves through PreferenceSaver, so a newly fetched config
 * only takes effect on a later setup.
 */
package com.zalreto.analytics.handler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.analytics.model.AnalyticsConfigModel;
import com.zalreto.analytics.model.AnalyticsPayload;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsBridge;
import com.zalreto.utilities.analytics.AnalyticsTracker;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class AnalyticsHandler {
    /**
     * Quoted letters are literal text. In GMT the Z part prints +0000 and zzz prints GMT.
     */
    private static final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss'm'Z zzz";
    /**
     * Set once by initInstance and kept for the life of the process. It is null until
     * setupAppAnalytics has run.
     */
    private static AnalyticsHandler instance;
    private static String TAG = AnalyticsHandler.class.getSimpleName();
    private EventQueue queue;

    public synchronized static void setupAppAnalytics(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("valvaro_analytics_queue_prefs", Context.MODE_PRIVATE);
        // Read before the refresh below, which is asynchronous, so this call uses the config saved
        // by an earlier fetch. With nothing stored, "{}" keeps the field defaults, so self
        // analytics starts enabled.
        AnalyticsConfigModel config = GsonProvider.getInstance().getGson().fromJson(prefs.getString("analytic_model_pref", "{}"), AnalyticsConfigModel.class);
        fetchConfigIfStale(context);
        initInstance(context);
        AnalyticsBridge.setEnabled(config.selfAnalytics);

        // Only the self analytics branch gives the tracker a context; the other branch only logs.
        if (config.selfAnalytics) {
            Logger.log(TAG, "Initialising self analytics");
            AnalyticsTracker.setContext(context);
        } else {
            try {
                Logger.log(TAG, "Initialising Segment's analytics");
            } catch (Exception e) {
                Logger.error(TAG, "unable to init segment", e);
            }
        }
    }

    @SuppressLint("HardwareIds")
    private synchronized static void fetchConfigIfStale(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("valvaro_analytics_queue_prefs", Context.MODE_PRIVATE);
        long lastUpdatedAt = prefs.getLong("config_fetch_timestamp_pref", 0);

        // Refetches when a day (86,400,000 ms) or more has passed. The stored time defaults to 0,
        // so the first run always fetches, while a fetch made 23 hours ago (82,800,000 ms) is
        // skipped.
        if (System.currentTimeMillis() - lastUpdatedAt >= (TimeUnit.DAYS.toMillis(1))) {
            // The request runs on the io scheduler and its result arrives on the main thread.
            // Success stores the config and the fetch time; failure only logs, so the next setup
            // tries again.
            ZalretoApplication.getInstance().appComponent
                    .analyticsApi()
                    .fetchConfig(context.getString(AppResources.StringRes.header_x_key_event),
                            Settings.Secure.getString(context.getContentResolver(),
                                    Settings.Secure.ANDROID_ID)) // deviceID
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(PreferenceSaver.create(prefs), ErrorLogger.getInstance());
        }
    }

    /**
     * Error sink for the config fetch, reached through ErrorLogger; it logs only the message.
     */
    static void logError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Builds the singleton on the first call and returns the same one afterwards. The lock stops
     * two setups from building two handlers.
     */
    private synchronized static AnalyticsHandler initInstance(final Context context) {
        if (instance == null) {
            final EventQueue eventQueue = EventQueue.getInstance(context);
            instance = new AnalyticsHandler(eventQueue);
        }
        return instance;
    }

    /**
     * Logs and returns null when setup has not run, so callers must run setupAppAnalytics first.
     */
    public static AnalyticsHandler getInstance() {
        if (instance == null) {
            Logger.log(TAG, "Must initialise AnalyticsHandler first via AnalyticsHandler.init() call");
        }
        return instance;
    }

    private AnalyticsHandler(final EventQueue queue) {
        this.queue = queue;
    }

    public void track(String event, HashMap<String, Object> properties) {
        AnalyticsPayload.EventPayload eventPayload = new AnalyticsPayload.EventPayload();
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not thread
        // safe.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        eventPayload.originalTimestamp = sdf.format(Calendar.getInstance().getTimeInMillis());
        eventPayload.properties = properties;
        eventPayload.event = event;
        // Only records the event. The queue drops excluded events and writes the rest on its own
        // thread.
        queue.queueEvent(eventPayload);
    }

    public void updateTraits(final Context context, HashMap<String, Object> deviceTraits) {
        final SharedPreferences staticInfoPrefs = context.getSharedPreferences("user_static_analytics_data", Context.MODE_PRIVATE);

        //fetch existing map and update it
        String prevMap = staticInfoPrefs.getString("user_traits_data_key", "{}");
        // The stored JSON is parsed into a Gson map. New keys are added and existing keys are
        // replaced by deviceTraits, so traits build up across calls.
        Map<String, Object> stMap = GsonProvider.getInstance().getGson().fromJson(prevMap, Map.class);
        stMap.putAll(deviceTraits);
        // apply writes to disk asynchronously.
        staticInfoPrefs.edit().putString("user_traits_data_key", GsonProvider.getInstance().getGson().toJson(stMap)).apply();
        Logger.log(TAG, "Writing traits: " + deviceTraits.toString());
    }

}
