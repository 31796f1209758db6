/*
 * RxJava action that calls onDriverVoid for the stored fragment on each emission. It passes the
 * value cast to Void, a cast that only null passes.
 */
package com.valvaro.cabs;

import rx.functions.Action1;

final class DriverDetailsVoidAction implements Action1 {

    private final DriverDetailsFragment fragment;

    private DriverDetailsVoidAction(final DriverDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final DriverDetailsFragment fragment) {
        return new DriverDetailsVoidAction(fragment);
    }

    @Override
    public void call(final Object o) {
        DriverDetailsFragment.onDriverVoid(fragment,
                (Void) o);
    }
}
