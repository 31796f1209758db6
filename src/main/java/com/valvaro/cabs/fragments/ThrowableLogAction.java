/*
 * Stateless RxJava Action1 shared through one static instance. It casts each emitted item to
 * Throwable and hands it to Logger.log, fitting the onError slot of a subscribe call.
 */
package com.valvaro.cabs.fragments;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {

    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        final Throwable throwable = (Throwable) o;
        Logger.log(throwable);
    }
}
