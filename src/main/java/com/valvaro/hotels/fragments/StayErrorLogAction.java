/*
 * Stateless Action1 that hands each emitted Throwable to Logger.log.
 */
package com.valvaro.hotels.fragments;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class StayErrorLogAction implements Action1 {
    /**
     * Holds no state, so create hands out this single shared instance.
     */
    private static final StayErrorLogAction INSTANCE = new StayErrorLogAction();

    private StayErrorLogAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        Logger.log((Throwable) obj);
    }
}
