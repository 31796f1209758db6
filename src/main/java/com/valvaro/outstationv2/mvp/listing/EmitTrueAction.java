/*
 * Observable source that emits a single true and then completes, once for each subscriber; it
 * holds no state, so every create call returns one shared instance.
 */
package com.valvaro.outstationv2.mvp.listing;

import rx.Observable;
import rx.Subscriber;

final class EmitTrueAction implements Observable.OnSubscribe {

    private static final EmitTrueAction INSTANCE = new EmitTrueAction();

    private EmitTrueAction() {

    }

    public static Observable.OnSubscribe create() {
        return INSTANCE;
    }

    @Override
    public void call(final Object object) {
        final Subscriber<Boolean> booleanSubscriber = (Subscriber<Boolean>) object;
        booleanSubscriber.onNext(true);
        booleanSubscriber.onCompleted();
    }
}
