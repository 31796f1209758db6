/*
 * Decides whether to show an in-app campaign dialog on a screen, and which one.
 * subscribeInAppNotifications runs a one-item stream on the io scheduler. First the config is used
 * to prune the shown-campaign store. Then findEligibleCampaign applies a show-count limit over a
 * rolling window and a minimum gap since the last dialog. The chosen campaign is recorded and
 * shown on the main thread. When throttled, each unexpired campaign gets a "not shown" analytics
 * event.
 */
package com.zalreto.utilities.notifications;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.db.InAppNotificationStore;
import com.zalreto.ui.inappnotification.InAppNotificationDialog;
import com.zalreto.ui.inappnotification.model.NotificationConfig;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;

public class InAppNotificationManager {

    private static final String TAG = InAppNotificationManager.class.getSimpleName();

    public static void subscribeInAppNotifications(rx.subscriptions.CompositeSubscription subscriptions, @NonNull FragmentManager fragmentManager,
                                                   String currentScreen, NotificationConfig config) {
        // The subscription is added to the caller's composite, so unsubscribing that composite
        // stops a pending result from reaching the fragment manager.
        subscriptions.add(rx.Observable.just(config)
                .doOnNext(ShowInAppNotificationAction.getInstance())
                .flatMap(CampaignLookupFunction.create(currentScreen))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(InAppShowAction.create(fragmentManager), ErrorLogAction.getInstance()));
    }

    static NotificationConfig.NotificationData findEligibleCampaign(NotificationConfig config,
                                                                    String currentScreen) {
        long now = System.currentTimeMillis();
        // Example: if the frequency unit converts to days and the value is 7, the window is
        // 604,800,000 ms, and nShown counts store entries from the last week.
        long notificationShowPeriod = NotificationConfig.toTimeUnit(config.frequencyType).toMillis(config.frequencyValue);
        long nShown = InAppNotificationStore.countSince(now - notificationShowPeriod);

        Logger.log((Object) (" total shown notification count " + nShown + " since " + new java.sql.Date(now -
                notificationShowPeriod)));
        // look if we still under the weekly limit?
        if (nShown < config.throttleLimit) {
            long previouslyShown = InAppNotificationStore.getLastShownTime();
            //look if we are out of minimum time limit
            long notIntvl = NotificationConfig.toTimeUnit(config.timeUnit).toMillis(config.notificationInterval);
            Logger.log((Object) (" last shown notification time " + new java.sql.Date(previouslyShown)));
            if (now - previouslyShown > notIntvl) {
                // Picks the first campaign in list order that targets this screen, is not already
                // in the store, and is either unexpired or has ftue set to 1. An ftue of 1 ignores
                // expiry.
                for (NotificationConfig.NotificationData notificationData : config.notificationData) {
                    if (currentScreen.equals(notificationData.screen)
                            && !InAppNotificationStore.hasCampaign(String.valueOf(notificationData.campaignId))) {
                        Logger.log((Object) (" campaign id " + notificationData.campaignId + " entry exists"));
                        if (now < notificationData.expiry || notificationData.ftue == 1) {
                            return notificationData;
                        }
                    }
                }
            } else {
                logThrottled(now, config, R.string.tz_notification_throttle_reason_interval, config
                        .notificationInterval);
            }
        } else {
            logThrottled(now, config, R.string.tz_notification_throttle_reason_weekly, config.frequencyValue);
        }
        // Null means there is nothing to show; the show action skips null items.
        return null;
    }

    /**
     * Logs an event for each unexpired campaign only, with the limit value that blocked it and the
     * localized reason.
     */
    private static void logThrottled(long now, NotificationConfig config, int messageRes, long countNumber) {
        for (NotificationConfig.NotificationData notificationData : config.notificationData) {
            if (now < notificationData.expiry) {
                trackEvent(R.string.tz_home_in_app_notification_not_shown, "" + notificationData
                        .campaignId, "" + countNumber, ZalretoApplication.getInstanceContext().getString(messageRes));
            }
        }
    }

    private static void trackEvent(int eventDescRes, String campaignId, String duration, String reason) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventDescFromResource(eventDescRes)
                .setDesc1(campaignId).setDesc2(duration)
                .setDesc3(reason);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    static void showDialog(FragmentManager fragmentManager, NotificationConfig.NotificationData notificationData) {
        final InAppNotificationDialog dialog = InAppNotificationDialog.newInstance(notificationData.deeplink,
                notificationData.mainContent, notificationData.ctaText, notificationData.ctaColor, notificationData
                .imageUrl, Integer.toString(notificationData.campaignId),
                notificationData.couponCode, notificationData.popExpiresIn);
        // When newInstance gives no dialog, nothing is shown and no view is tracked.
        if (dialog != null) {
            // The fragment tag joins this class's simple name with the campaign's screen.
            dialog.show(fragmentManager, TAG + notificationData.screen);
            trackShown(Integer.toString(notificationData.campaignId));
        }
    }

    private static void trackShown(String campaignId) {
        if (!TextUtils.isEmpty(campaignId)) {
            AnalyticsTracker.trackNotificationView(-1, campaignId, "-1");
        }
    }

    static void logError(Throwable throwable) {
        Logger.log(throwable);
    }

    static void recordShown(NotificationConfig config) {
        // Deletes store entries older than the same window findEligibleCampaign counts over. This
        // keeps the store to that rolling window.
        long maxPoppableTime = NotificationConfig.toTimeUnit(config.frequencyType).toMillis(config.frequencyValue);
        InAppNotificationStore.deleteOlderThan(System.currentTimeMillis() - maxPoppableTime);
    }


}
