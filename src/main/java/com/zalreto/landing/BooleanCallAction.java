/*
 * Adapts an RxJava Action1 to BlinkItemSubscriber.onProfileBlinkReady, casting each emitted value
 * to Boolean and passing it with the subscriber captured at creation.
 */
package com.zalreto.landing;

final class BooleanCallAction implements rx.functions.Action1 {
    private final BlinkItemSubscriber subscriber;

    private BooleanCallAction(BlinkItemSubscriber owner)
    {
        this.subscriber = owner;
        return;
    }

    public static rx.functions.Action1 create(BlinkItemSubscriber owner)
    {
        return new BooleanCallAction(owner);
    }

    @Override
    public void call(Object value)
    {
        // A non-Boolean emission throws ClassCastException here.
        BlinkItemSubscriber.onProfileBlinkReady(this.subscriber, ((Boolean) value));
        return;
    }
}
