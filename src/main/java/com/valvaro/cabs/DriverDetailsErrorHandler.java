/*
 * Stateless singleton that casts each emitted error to Throwable and hands it to the static
 * DriverDetailsFragment.logError.
 */
package com.valvaro.cabs;

import rx.functions.Action1;

final class DriverDetailsErrorHandler implements Action1 {

    private static final DriverDetailsErrorHandler INSTANCE = new DriverDetailsErrorHandler();

    private DriverDetailsErrorHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        DriverDetailsFragment.logError((Throwable) o);
    }
}
