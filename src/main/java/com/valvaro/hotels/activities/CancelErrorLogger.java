/*
 * Stateless singleton that logs a Throwable under HotelCancelActivity.TAG through
 * Logger.logThrowable.
 */
package com.valvaro.hotels.activities;

final class CancelErrorLogger implements rx.functions.Action1 {

    private static final CancelErrorLogger INSTANCE = new CancelErrorLogger();

    private CancelErrorLogger() {
    }

    /**
     * Hands out the one shared instance; nothing is allocated per call.
     */
    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        com.zalreto.utilities.Logger.logThrowable(HotelCancelActivity.TAG, (Throwable) obj);
    }
}
