/*
 * Stateless singleton Rx Action1 that casts each emitted value to Throwable and hands it to
 * DriverDetailsFragment.handleError.
 */
package com.valvaro.cabs;

final class DriverDetailsErrorAction implements rx.functions.Action1 {

    private static final DriverDetailsErrorAction INSTANCE = new DriverDetailsErrorAction();

    private DriverDetailsErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        DriverDetailsFragment.handleError((Throwable) o);
    }
}
