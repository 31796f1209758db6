/*
 * Emits one boolean on subscription that tells whether any outstation v2 recent search is stored,
 * delegating the query to a new interactor.
 */
package com.valvaro.outstationv2.support;

import rx.Observable;
import rx.Subscriber;

final class OutstationV2SearchExistsAction implements Observable.OnSubscribe {

    private static final OutstationV2SearchExistsAction INSTANCE = new OutstationV2SearchExistsAction();

    private OutstationV2SearchExistsAction() {
    }

    public static Observable.OnSubscribe getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Subscriber<? super java.lang.Boolean> subscriber = (Subscriber<? super java.lang.Boolean>) o;
        // The query runs on the subscribing thread, not when the Observable is created.
        new OutstationV2SearchInteractor().emitSearchExists(subscriber);
    }
}
