/*
 * RxJava Action1 that casts each emitted value to Integer and passes it, with the
 * ValidationResponseSubscriber captured at creation, to onProfileRefresh.
 */
package com.zalreto.landing;

final class IntegerNotificationAction implements rx.functions.Action1 {
    private final ValidationResponseSubscriber subscriber;

    private IntegerNotificationAction(ValidationResponseSubscriber owner) {
        this.subscriber = owner;
    }

    public static rx.functions.Action1 create(ValidationResponseSubscriber owner) {
        return new IntegerNotificationAction(owner);
    }

    @Override
    public void call(Object value) {
        ValidationResponseSubscriber.onProfileRefresh(this.subscriber, ((Integer) value));
        return;
    }
}
