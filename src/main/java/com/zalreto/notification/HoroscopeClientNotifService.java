/*
 * Shows a locally built horoscope notification when the periodic task fires. onRunTask checks the
 * time window in shouldShowHoroscope. loadHoroscope then reads a bundled JSON asset, picks the
 * list for the preferred language and one random entry from it. showNotification logs an analytics
 * event through HoroscopeNotificationScheduler and hands the entry to the notification dispatcher.
 * The preferences "horoscope_notification_received" (written by NotificationEventListener) and
 * "horoscope_lang_pref" (written by HoroscopeNotificationScheduler.fetchHoroscope) are the shared
 * state that gates and steers each run. The scheduler's scheduleNext is called on the skip and
 * success paths, but not on failure.
 */
package com.zalreto.notification;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.BaseTaskService;
import com.zalreto.PreferenceStore;
import com.zalreto.notification.client.ClientNotification;
import com.zalreto.notification.client.ClientNotificationData;
import com.zalreto.notification.client.ClientNotificationMap;
import com.zalreto.task.TaskLogger;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.appbadge.BadgeHelper;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class HoroscopeClientNotifService extends BaseTaskService {


    public static final String TAG = HoroscopeClientNotifService.class.getSimpleName();
    private static final String LOG_TAG = HoroscopeClientNotifService.class.getSimpleName();

    /**
     * Language key used both as the default for the stored preference and as the fallback list
     * when the preferred key is absent from the asset map.
     */
    private static final int DEFAULT_LANG = 1;

    /**
     * Asset read by loadHoroscope and parsed as a ClientNotificationMap, a JSON object from
     * language key strings to lists of notification entries.
     */
    private static final String HOROSCOPE_FILE = "horoscope_notification.json";


    @Override
    public int onRunTask(TaskParams taskParams) {
        TaskLogger.log("Service Started: HoroscopeClientNotificationService");
        // The start event is tracked only when AppUtils.isMobileEndsWith4Check() returns true; the
        // rest of the run does not depend on it.
        if (AppUtils.isMobileEndsWith4Check()) {
            trackEvent(AppResources.string.tz_horoscope_client_notification_service_started);
        }

        // Outside the window the task still reports success, and only the scheduler is asked for a
        // next run.
        if (!shouldShowHoroscope()) {
            TaskLogger.log("HoroscopeClientNotification not valid exiting...");
            HoroscopeNotificationScheduler.getInstance().scheduleNext();
            return GcmNetworkManager.RESULT_SUCCESS;
        }

        // No subscribeOn is set, so loadHoroscope runs on the task thread. toBlocking().first()
        // returns the single value passed to onNext, including null when loading failed.
        ClientNotificationData clientNotificationData = Observable.create(new Observable.OnSubscribe<ClientNotificationData>() {
            @Override
            public void call(Subscriber<? super ClientNotificationData> subscriber) {
                subscriber.onNext(loadHoroscope());
            }
        }).toBlocking().first();

        // Null means the asset could not be read, parsed or indexed; this path returns failure
        // without calling scheduleNext.
        if (clientNotificationData == null) {
            TaskLogger.log("HoroscopeClientNotificationService: Null notification data");
            return GcmNetworkManager.RESULT_FAILURE;
        }

        showNotification(clientNotificationData);
        HoroscopeNotificationScheduler.getInstance().scheduleNext();
        TaskLogger.log("Service Stopped: HoroscopeClientNotificationService");
        return GcmNetworkManager.RESULT_SUCCESS;
    }

    /**
     * Returns true only from 14:00 onward, and only when no horoscope view is recorded or the last
     * one is more than 14 whole hours old. toHours truncates, so 14h59m since the last view still
     * gives 14 and blocks. A last view yesterday at 15:00 with now at 14:30 gives 23 and passes.
     */
    private boolean shouldShowHoroscope() {
        boolean shouldShow = false;
        long now = System.currentTimeMillis();


        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 14) {
            // Written by NotificationEventListener.onNotificationView for category 20
            // notifications; 0 means none was ever recorded.
            long lastShown = PreferenceStore.getInstance().getLong("horoscope_notification_received", 0L);
            if (lastShown == 0 || TimeUnit.MILLISECONDS.toHours(now - lastShown) > 14L) {
                shouldShow = true;
            }
        }
        return shouldShow;
    }

    /**
     * Returns one random entry for the preferred language, falling back to DEFAULT_LANG's list.
     * Any exception, including the NullPointerException from a missing fallback list, is logged
     * and turned into null.
     */
    private ClientNotificationData loadHoroscope() {
        ClientNotificationData horoscopeData = null;
        try {
            String horoscopeJson = AppUtils.readAssetFile(HOROSCOPE_FILE);
            ClientNotificationMap horoscopeMap = GsonProvider.getInstance().fromJson(horoscopeJson, ClientNotificationMap.class);
            if (horoscopeMap != null) {

                // Map keys are strings, so the stored int is converted; a preference of 3 looks up
                // key "3".
                int prefLang = PreferenceStore.getInstance().getInt("horoscope_lang_pref", DEFAULT_LANG);
                if (horoscopeMap.containsKey(String.valueOf(prefLang))) {
                    ArrayList<ClientNotificationData> horoscopeList = horoscopeMap.get(String.valueOf(prefLang));
                    // The index comes from the fixed range 0 to 6 passed to
                    // AppUtils.randomInRange. An index past the list's end throws
                    // IndexOutOfBoundsException, which the catch below turns into null.
                    horoscopeData = horoscopeList.get(AppUtils.randomInRange(0, 6));
                } else {
                    ArrayList<ClientNotificationData> horoscopeList = horoscopeMap.get(String.valueOf(DEFAULT_LANG));
                    horoscopeData = horoscopeList.get(AppUtils.randomInRange(0, 6));
                }
            }
        } catch (Exception e) {
            Logger.log((Object) e);
            horoscopeData = null;
        }
        return horoscopeData;
    }

    /**
     * The send event is logged before the notification is built and dispatched.
     */
    private void showNotification(ClientNotificationData clientNotificationData) {
        TaskLogger.log("Horoscope Show Notification");
        HoroscopeNotificationScheduler.sendHoroscopeNotification(clientNotificationData);

        // The horoscope entry is wrapped in the same ClientNotification adapter the client service
        // uses, so it gets notification id 102 and an icon chosen by the entry's category.
        ClientNotification clientNotification = new ClientNotification(clientNotificationData);
        NotificationData notifData = NotificationDataMapper.toNotificationData(clientNotification);
        NotificationDispatcher.getInstance().show(notifData);
        BadgeHelper.refreshBadgeCount();

        TaskLogger.log("Horoscope Client notification shown.");
    }

    /**
     * Sends a basic click event in category "background" whose description comes from the given
     * string resource.
     */
    private void trackEvent(int stringRes) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("background").setEventDescFromResource(stringRes);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
