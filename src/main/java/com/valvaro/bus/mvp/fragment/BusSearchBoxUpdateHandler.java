/*
 * Action1 bound to one BusSearchBoxFragment that relays each emission to the static
 * BusSearchBoxFragment.onUpdate; only null passes the Void cast.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusSearchBoxUpdateHandler implements Action1 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxUpdateHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxUpdateHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onUpdate(this.fragment, (Void) o);
    }
}
