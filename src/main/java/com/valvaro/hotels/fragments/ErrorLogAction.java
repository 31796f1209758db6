/*
 * Stateless Action1 that hands each emitted Throwable to Logger.log.
 */
package com.valvaro.hotels.fragments;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
    /**
     * No per-use state is kept, so create always returns this one shared instance.
     */
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        Logger.log((Throwable) obj);
    }
}
