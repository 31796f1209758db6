/*
 * Action1 bound to one BusSearchBoxFragment that relays each emission to the static
 * BusSearchBoxFragment.onSelect; only null passes the Void cast.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusSearchBoxSelectHandler implements Action1 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxSelectHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxSelectHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onSelect(this.fragment, (Void) o);
    }
}
