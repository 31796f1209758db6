package com.valvaro.flightsv2.mvp.presenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the flights background subscriptions (such as cancellation polling) that outlive one
 * screen; a new listing load resets them.
 */
final class SubscriptionHelper {

    private static CompositeSubscription subscriptions = new CompositeSubscription();

    private SubscriptionHelper() {
    }

    static synchronized void track(Subscription subscription) {
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /** Stops every tracked subscription. */
    static synchronized void reset() {
        subscriptions.clear();
    }
}
