package com.zalreto;

import android.support.v7.app.AppCompatActivity;

import com.zalreto.ui.inappnotification.model.NotificationConfig;
import com.zalreto.utilities.notifications.InAppNotificationManager;

import modularity.core.FileStore;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows the first eligible in-app notice for a screen, from the notification config that the home
 * screen saved.
 */
public final class InAppNotificationHelper {

    private static final String IN_APP_NOTIFICATION_FILE = "in_ap_notification.json";

    private InAppNotificationHelper() {
    }

    public static void showInAppNotification(String screenName, CompositeSubscription subscriptions, AppCompatActivity activity) {
        if (subscriptions == null || activity == null) {
            return;
        }
        subscriptions.add(FileStore.loadObject(IN_APP_NOTIFICATION_FILE, NotificationConfig.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    if (config != null && !activity.isFinishing()) {
                        InAppNotificationManager.subscribeInAppNotifications(subscriptions,
                                activity.getSupportFragmentManager(), screenName, config);
                    }
                }, com.zalreto.utilities.Logger::logException));
    }
}
