/*
 * A single stateless Action1 that casts each emitted error to Throwable and passes it to the
 * activity's static handleError, so one shared instance can be reused.
 */
package com.valvaro.hotels.activities;

final class LandingErrorAction implements rx.functions.Action1 {

    private static final LandingErrorAction INSTANCE = new LandingErrorAction();

    private LandingErrorAction() {}

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object throwable) {
        HotelLandingActivity.handleError((Throwable) throwable);
    }
}
