/*
 * Relays an upstream error to a captured subscriber. CacheCheckAction uses it so that a failed
 * stale-entry refetch reaches the subscriber of loadDeals' cache stream.
 */
package com.valvaro.deals_v2.presenter;

import rx.Subscriber;
import rx.functions.Action1;

final class ForwardErrorAction implements Action1 {

    private final Subscriber subscriber;

    private ForwardErrorAction(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new ForwardErrorAction(subscriber);
    }


    @Override
    public void call(Object o) {
        subscriber.onError((Throwable) o);
    }
}
