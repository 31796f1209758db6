/*
 * Action1 bound to one BusListingFragment that forwards each emission to the static
 * BusListingFragment.onLoadDone; the value must be null to pass the Void cast.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusListingLoadDoneHandler implements Action1 {
    private final BusListingFragment fragment;

    private BusListingLoadDoneHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusListingFragment fragment) {
        return new BusListingLoadDoneHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onLoadDone(this.fragment, (Void) o);
    }
}
