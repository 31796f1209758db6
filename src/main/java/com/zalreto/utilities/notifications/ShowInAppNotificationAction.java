/*
 * First step of the in-app stream, run through doOnNext. It casts the item to the configuration
 * and prunes the shown-campaign store to the counting window before the campaign lookup runs. The
 * item passes on unchanged.
 */
package com.zalreto.utilities.notifications;

import com.zalreto.ui.inappnotification.model.NotificationConfig;

import rx.functions.Action1;

final class ShowInAppNotificationAction implements Action1 {

    private static final ShowInAppNotificationAction INSTANCE = new ShowInAppNotificationAction();

    private ShowInAppNotificationAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        NotificationConfig config = (NotificationConfig) object;
        InAppNotificationManager.recordShown(config);
    }
}
