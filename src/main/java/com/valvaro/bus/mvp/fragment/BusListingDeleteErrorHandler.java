/*
 * Action1 bound to one BusListingFragment; each value is cast to Throwable and forwarded, with the
 * fragment, to the static BusListingFragment.onDeleteError.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusListingDeleteErrorHandler implements Action1 {
    private final BusListingFragment fragment;

    private BusListingDeleteErrorHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusListingFragment fragment) {
        return new BusListingDeleteErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onDeleteError(this.fragment, (Throwable) o);
    }
}
