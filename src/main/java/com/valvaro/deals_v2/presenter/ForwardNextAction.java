/*
 * Relays each item, cast to DealGenericList, to a captured subscriber. CacheCheckAction uses it to
 * pass a refetched list onward after doOnNext has saved it.
 */
package com.valvaro.deals_v2.presenter;

import com.valvaro.deals_v2.model.DealGenericList;

import rx.Subscriber;
import rx.functions.Action1;

final class ForwardNextAction implements Action1 {

    private final Subscriber subscriber;

    private ForwardNextAction(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new ForwardNextAction(subscriber);
    }

    @Override
    public void call(Object obj) {
        subscriber.onNext((DealGenericList) obj);
    }
}
