/*
 * Action1 bound to one BusListingFragment; each value is cast to Throwable and passed with the
 * fragment to the static BusListingFragment.onLoadError.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusListingLoadErrorHandler implements Action1 {
    private final BusListingFragment fragment;

    private BusListingLoadErrorHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusListingFragment fragment) {
        return new BusListingLoadErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onLoadError(this.fragment, (Throwable) o);
    }
}
