/*
 * Action1 bound to one BusListingFragment; each value is cast to Throwable and passed with the
 * fragment to the static BusListingFragment.onSaveError.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusListingSaveErrorHandler implements Action1 {
    private final BusListingFragment fragment;

    private BusListingSaveErrorHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusListingFragment fragment) {
        return new BusListingSaveErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onSaveError(this.fragment, (Throwable) o);
    }
}
