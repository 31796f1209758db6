/*
 * Wraps an InAppNotificationSubscriber and a NotificationConfig into an RxJava Action1 that
 * forwards each emitted NotificationConfig, together with the one captured at creation, to
 * onNotificationsSaved.
 */
package com.zalreto.landing;

final class InAppNotificationAction implements rx.functions.Action1 {
    private final InAppNotificationSubscriber subscriber;
    private final com.zalreto.ui.inappnotification.model.NotificationConfig notification;

    private InAppNotificationAction(InAppNotificationSubscriber owner, com.zalreto.ui.inappnotification.model.NotificationConfig notification) {
        this.subscriber = owner;
        this.notification = notification;
    }

    public static rx.functions.Action1 create(InAppNotificationSubscriber owner, com.zalreto.ui.inappnotification.model.NotificationConfig notification) {
        return new InAppNotificationAction(owner, notification);
    }

    @Override
    public void call(Object value) {
        // The captured config and the emitted one are both passed, so the callee sees the config
        // it started with alongside the value the stream produced.
        InAppNotificationSubscriber.onNotificationsSaved(this.subscriber, this.notification, ((com.zalreto.ui.inappnotification.model.NotificationConfig) value));
        return;
    }
}
