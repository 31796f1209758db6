/*
 * Keeps the local notification center store in step with what the user sees. A view inserts the
 * notification into NotificationCenterStore and posts NOTIFICATION_CENTER_UPDATED on the app event
 * bus, while a click or either CTA click marks it read. Both writes are Rx observables subscribed
 * here with handlers that only log errors, and both are skipped when the data carries no
 * NotificationCenterData. Receipt, interception, dismissal and swipe do nothing.
 */
package com.zalreto.utilities.notificationFramework.listener;

import com.zalreto.ZalretoApplication;
import com.zalreto.db.notification.NotificationCenterStore;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.notificationFramework.data.NotificationCenterData;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.zalreto.utilities.rx.eventbus.EventKeys;

import rx.Subscriber;

public class ServerReportingListener implements NotificationListener {

    private static final String TAG=ServerReportingListener.class.getSimpleName();
    /**
     * Each listener instance creates and holds its own store.
     */
    private NotificationCenterStore repository = new NotificationCenterStore();

    @Override
    public void onNotificationReceived(NotificationData data) {


    }

    @Override
    public void onNotificationIntercepted(int reason, NotificationData data) {


    }

    @Override
    public void onNotificationView(NotificationData data) {
        recordView(data);
    }

    @Override
    public void onNotificationClick(NotificationData data) {
        markRead(data);
    }

    @Override
    public void onNotificationPrimaryCtaClick(NotificationData data) {
        markRead(data);
    }

    @Override
    public void onNotificationSecondaryCtaClick(NotificationData data) {
        markRead(data);
    }

    @Override
    public void onNotificationDismiss(NotificationData data) {

    }

    @Override
    public void onNotificationSwipe(NotificationData data) {

    }

    /**
     * The stored entry carries uniqueId, time and notificationId from the data alongside the
     * center data; markRead later finds it by notificationId and uniqueId.
     */
    private void recordView(NotificationData data) {

        NotificationCenterData notificationCenterData = data.getNotificationCenterData();
        if (notificationCenterData != null) {
            // The Boolean result is ignored and a failure is only logged, so a failed insert does
            // not stop the update event below from going out.
            repository.insertNotificationAsync(
                    notificationCenterData,
                    data.uniqueId,
                    data.time,
                    1,
                    0,
                    data.notificationId).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(TAG, e);
                }

                @Override
                public void onNext(Boolean aBoolean) {

                }
            });

            // This is posted right after subscribing, not from onNext or onCompleted, so whether
            // the insert has finished when subscribers react depends on the observable's
            // scheduler.
            ZalretoApplication.getInstance().component().eventBus()
                    .post(EventKeys.NOTIFICATION_CENTER_UPDATED, "");
        }
    }

    /**
     * Runs on click and CTA clicks only; onNotificationDismiss never calls it.
     */
    private void markRead(NotificationData data) {

        NotificationCenterData notificationCenterData = data.getNotificationCenterData();
        // The center data only gates the call; the store is addressed by notificationId and
        // uniqueId, the same pair that recordView stored.
        if (notificationCenterData != null) {

            repository.markReadAsync(data.notificationId, data.uniqueId).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(TAG, e);
                }

                @Override
                public void onNext(Boolean aBoolean) {

                }
            });
        }
    }
}
