/*
 * OnSubscribe for an Observable that hands every new subscriber to CabsActivity.handleSubscriber,
 * which decides what the subscriber receives. One stateless instance serves all.
 */
package com.valvaro.cabs;

final class CabsSubscriptionAction implements rx.Observable.OnSubscribe {
    private static final CabsSubscriptionAction INSTANCE;

    static {
        INSTANCE = new CabsSubscriptionAction();
    }

    private CabsSubscriptionAction() {
    }

    public static rx.Observable.OnSubscribe getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        CabsActivity.handleSubscriber((rx.Subscriber) value);
    }
}
