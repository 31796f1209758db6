/*
 * Action1 bound to one BusListingFragment that relays each emission to the static
 * BusListingFragment.onRefreshDone; since Void has no instances, only null passes the cast.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusListingRefreshDoneHandler implements Action1 {
    private final BusListingFragment fragment;

    private BusListingRefreshDoneHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusListingFragment fragment) {
        return new BusListingRefreshDoneHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onRefreshDone(this.fragment, (Void) o);
    }
}
