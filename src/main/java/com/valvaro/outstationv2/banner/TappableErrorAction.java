/*
 * Shared, stateless error subscriber for tappable row clicks; it casts the error to Throwable and
 * hands it to TappableHolder.logError.
 */
package com.valvaro.outstationv2.banner;

final class TappableErrorAction implements rx.functions.Action1 {
    private static final TappableErrorAction INSTANCE = new TappableErrorAction();

    private TappableErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        TappableHolder.logError((Throwable) throwable);
    }
}
