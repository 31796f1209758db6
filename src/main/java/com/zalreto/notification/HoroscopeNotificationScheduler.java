/*
 * Implements the horoscope side of the NotificationScheduler contract and adds static helpers for
 * the horoscope flow. fetchHoroscopeForCode starts a background request for the user's horoscope
 * preferences. It stores the subscription flag and the language, which
 * HoroscopeClientNotifService.loadHoroscope later reads. sendHoroscopeNotification reports a shown
 * horoscope notification to analytics. The instance is a lazily created singleton reached through
 * getInstance.
 */
package com.zalreto.notification;

import android.content.Context;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.PreferenceStore;
import com.zalreto.controller.UserManager;
import com.zalreto.data.ValidateApiResponse;
import com.zalreto.notification.client.ClientNotificationData;
import com.zalreto.notification.client.NotificationScheduler;
import com.zalreto.utilities.analytics.ClickHandler;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class HoroscopeNotificationScheduler extends NotificationScheduler {

    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static HoroscopeNotificationScheduler instance = null;

    public static HoroscopeNotificationScheduler getInstance() {
        if (instance == null) {
            instance = new HoroscopeNotificationScheduler();
        }
        return instance;
    }

    @Override
    public <T extends ScheduledTask> void saveSchedule(T[] scheduledTasks) {
        // Horoscope schedules are not saved.
        if (!UserManager.getInstance().hasUserInfo()) return;
    }


    @Override
    public void scheduleNext() {
        // Horoscope notifications are not scheduled from here.
    }

    /**
     * Seconds from now until 14:00:00 on the next calendar day. A day is always added, so at 09:30
     * it gives 28.5 hours (102600 seconds), not 4.5 hours. The current milliseconds are kept in
     * the target and dropped by toSeconds.
     */
    private long secondsUntilAfternoon() {
        long now = System.currentTimeMillis();
        Calendar nextExecutionTime = Calendar.getInstance();
        nextExecutionTime.add(Calendar.DAY_OF_MONTH, 1);
        nextExecutionTime.set(Calendar.HOUR_OF_DAY, 14);
        nextExecutionTime.set(Calendar.MINUTE, 0);
        nextExecutionTime.set(Calendar.SECOND, 0);
        long nextExecutionInMillis = nextExecutionTime.getTimeInMillis();
        return TimeUnit.MILLISECONDS.toSeconds(nextExecutionInMillis - now);
    }


    /**
     * Only code 1012 or 37 starts the fetch; any other code returns null, so callers must
     * null-check before unsubscribing.
     */
    public static Subscription fetchHoroscopeForCode(int code) {
        if (code == 1012 || code == 37) {
            return fetchHoroscope();
        }
        return null;
    }

    /**
     * Requests and handles the response on the io scheduler, and the returned Subscription lets
     * the caller cancel it. Errors are only printed, which leaves the stored preferences
     * unchanged.
     */
    private static Subscription fetchHoroscope() {
        return ZalretoApplication.getInstance().component().feedApi().loadHoroscopePreferences()
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Subscriber<ValidateApiResponse.Horoscope>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ThrowableExtension.printStackTrace(throwable);
                    }

                    @Override
                    public void onNext(ValidateApiResponse.Horoscope horoscope) {
                        if (horoscope != null) {
                            // Only a value of exactly 1 counts as subscribed; any other number
                            // stores false.
                            PreferenceStore.getInstance().putBoolean("is_horoscope_subscribed", horoscope.isSubscribed == 1);
                            // This is the language key that
                            // HoroscopeClientNotifService.loadHoroscope looks up in the asset map.
                            PreferenceStore.getInstance().putInt("horoscope_lang_pref", horoscope.langPref);
                            getInstance().scheduleNext();
                        }
                    }

                });
    }

    /**
     * Builds the "horoscope" analytics event from the entry's campaign id, description, deeplink
     * and picture plus fixed resource texts, and sends it through the app component's click
     * handler. It needs a non-null entry and the application context to resolve the strings.
     */
    public static void sendHoroscopeNotification(ClientNotificationData clientNotificationData) {
        Context context = ZalretoApplication.getInstanceContext();
        ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder();
        clickEventBuilder.setEventCategory("horoscope");
        clickEventBuilder.setDesc1(context.getString(AppResources.string.tz_text));
        clickEventBuilder.setDesc2(clientNotificationData.getCampaignId());
        clickEventBuilder.setDesc3(context.getString(AppResources.string.tz_client));
        clickEventBuilder.setDesc4(context.getString(AppResources.string.tz_client_side));
        clickEventBuilder.setDesc5(clientNotificationData.getDescription());
        clickEventBuilder.setDesc6(clientNotificationData.getDeeplink());
        clickEventBuilder.setDesc7(clientNotificationData.getPic());
        clickEventBuilder.setEventDesc(context.getString(AppResources.string.tz_notification_sent));
        ZalretoApplication.getInstance().appComponent.clickHandler().sendClick(clickEventBuilder);
    }
}
