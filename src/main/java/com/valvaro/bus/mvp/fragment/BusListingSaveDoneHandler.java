/*
 * Action1 bound to one BusListingFragment that relays each emission to the static
 * BusListingFragment.onSaveDone; only a null value passes the Void cast.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusListingSaveDoneHandler implements Action1 {
    private final BusListingFragment fragment;

    private BusListingSaveDoneHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusListingFragment fragment) {
        return new BusListingSaveDoneHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onSaveDone(this.fragment, (Void) o);
    }
}
