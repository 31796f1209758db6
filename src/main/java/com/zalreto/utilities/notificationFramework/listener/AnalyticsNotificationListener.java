/*
 * Forwards notification events to AnalyticsTracker, tagging each with the campaign id and the
 * analytic extra turned into a string. Views and interceptions go to trackNotificationView,
 * clicks, CTA clicks and dismissals go to trackNotificationClick with a numeric action, and swipes
 * go to trackNotificationSwipe; receipt is not reported.
 */
package com.zalreto.utilities.notificationFramework.listener;

import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.notificationFramework.data.NotificationData;

/**
 * Reports notification events to analytics.
 */

public class AnalyticsNotificationListener implements NotificationListener {


    @Override
    public void onNotificationReceived(NotificationData data) {

    }

    @Override
    public void onNotificationIntercepted(int reason, NotificationData data) {
        // The interception reason fills the slot where the view callback passes -1. The "" +
        // concatenation turns a null analyticExtra into the text "null" instead of throwing.
        AnalyticsTracker.trackNotificationView(reason, data.campaignId,
                "" + data.analyticExtra);
    }

    @Override
    public void onNotificationView(NotificationData data) {
        // -1 equals ACTION_NONE in NotificationActionType.
        AnalyticsTracker.trackNotificationView(-1, data.campaignId,
                "" + data.analyticExtra);
    }

    @Override
    public void onNotificationClick(NotificationData data) {
        // 2, 3 and 4 in this and the two CTA callbacks equal ACTION_CLICK, ACTION_PRIMARY_CTA and
        // ACTION_SECONDARY_CTA in NotificationActionType.
        AnalyticsTracker.trackNotificationClick(2, data.campaignId,
                "" + data.analyticExtra);
    }

    @Override
    public void onNotificationPrimaryCtaClick(NotificationData data) {
        AnalyticsTracker.trackNotificationClick(3, data.campaignId,
                "" + data.analyticExtra);
    }

    @Override
    public void onNotificationSecondaryCtaClick(NotificationData data) {
        AnalyticsTracker.trackNotificationClick(4, data.campaignId,
                "" + data.analyticExtra);
    }

    @Override
    public void onNotificationDismiss(NotificationData data) {
        AnalyticsTracker.trackNotificationClick(6, data.campaignId,
                "" + data.analyticExtra);
    }

    @Override
    public void onNotificationSwipe(NotificationData data) {
        AnalyticsTracker.trackNotificationSwipe(data.campaignId,
                "" + data.analyticExtra);
    }
}
