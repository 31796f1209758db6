/*
 * Action1 bound to one BusSearchBoxFragment that relays each emission to the static
 * BusSearchBoxFragment.onShow; only null passes the Void cast.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusSearchBoxShowHandler implements Action1 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxShowHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxShowHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onShow(this.fragment, (Void) o);
    }
}
