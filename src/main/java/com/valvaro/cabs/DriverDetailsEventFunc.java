/*
 * Func1 that maps each value by calling the static CabsActivity.onDriverDetailsEvent with the
 * fragment captured at creation, returning that method's result unchanged to the stream.
 */
package com.valvaro.cabs;

final class DriverDetailsEventFunc implements rx.functions.Func1 {

    private final DriverDetailsFragment fragment;

    private DriverDetailsEventFunc(DriverDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(DriverDetailsFragment fragment) {
        return new DriverDetailsEventFunc(fragment);
    }

    @Override
    public Object call(Object o) {
        return CabsActivity.onDriverDetailsEvent(fragment, o);
    }
}
