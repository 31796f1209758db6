/*
 * Stateless singleton Rx Action1 that casts each emitted value to Throwable and passes it to
 * DriverDetailsFragment.logThrowable.
 */
package com.valvaro.cabs;

final class DriverDetailsFailureAction implements rx.functions.Action1 {

    private static final DriverDetailsFailureAction INSTANCE = new DriverDetailsFailureAction();

    private DriverDetailsFailureAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        DriverDetailsFragment.logThrowable((Throwable) o);
    }
}
