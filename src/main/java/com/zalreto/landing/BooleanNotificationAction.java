/*
 * Binds a BlinkItemSubscriber and one BlinkItem into an RxJava Action1; each emitted value is cast
 * to Boolean and forwarded, with that item, to onWalletBlinkReady.
 */
package com.zalreto.landing;

final class BooleanNotificationAction implements rx.functions.Action1 {
    private final BlinkItemSubscriber subscriber;
    /**
     * Fixed at creation, so every call reports on this same item whatever value is emitted.
     */
    private final com.zalreto.utilities.blink.model.BlinkItem notification;

    private BooleanNotificationAction(BlinkItemSubscriber owner, com.zalreto.utilities.blink.model.BlinkItem item)
    {
        this.subscriber = owner;
        this.notification = item;
        return;
    }

    public static rx.functions.Action1 create(BlinkItemSubscriber owner, com.zalreto.utilities.blink.model.BlinkItem item)
    {
        return new BooleanNotificationAction(owner, item);
    }

    @Override
    public void call(Object value)
    {
        BlinkItemSubscriber.onWalletBlinkReady(this.subscriber, this.notification, ((Boolean) value));
        return;
    }
}
