/*
 * Takes in-app notification config from an rx stream, shows it on LandingActivity at once, and
 * then saves it to "in_ap_notification.json" on an io scheduler. Once the save finishes,
 * onNotificationsSaved logs the saved size, records the current time under
 * "in_app_notification_date", and asks the activity to check notifications for "landing". Errors
 * are only logged.
 */
package com.zalreto.landing;

import com.zalreto.PreferenceStore;
import com.zalreto.ui.inappnotification.model.NotificationConfig;
import com.zalreto.utilities.Logger;

import modularity.core.FileStore;

class InAppNotificationSubscriber extends rx.Subscriber<NotificationConfig> {
  final LandingActivity activity;

  InAppNotificationSubscriber(LandingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    Logger.log(activity.TAG, e);
  }

  @Override
  public void onNext(NotificationConfig notificationConfig) {
    Logger.log(activity.TAG, "In-app notification data size:" + notificationConfig.notificationData.size());
    // Notifications are shown before the save starts, so display never waits on file I/O.
    activity.showInAppNotifications(notificationConfig);

    // The save runs on a scheduler from rx.schedulers.Schedulers, and its result is handed to onNotificationsSaved
    // through InAppNotificationAction.
    FileStore.saveObject("in_ap_notification.json", notificationConfig).subscribeOn(rx.schedulers.Schedulers.io()).subscribe
        (InAppNotificationAction.create(this, notificationConfig));
  }

  // Runs once the in-app notification data has been written to file
  static void onNotificationsSaved(InAppNotificationSubscriber subscriber, NotificationConfig notificationConfig,
      NotificationConfig savedConfig) {
    // The size logged here comes from the config the save emitted. The null check below looks at
    // the config captured in onNext.
    Logger.log(LandingActivity.TAG, "File written with in-app data, with size: " + savedConfig.notificationData.size());
    if (notificationConfig != null) {
      // The timestamp is recorded only after a successful write, followed by the recheck for the
      // landing screen.
      PreferenceStore.getInstance().putLong("in_app_notification_date", System.currentTimeMillis());
      subscriber.activity.checkInAppNotification("landing");
    }
  }
}
