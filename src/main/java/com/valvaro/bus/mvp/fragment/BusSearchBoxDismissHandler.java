/*
 * Action1 bound to one BusSearchBoxFragment that relays each emission to the static
 * BusSearchBoxFragment.onDismiss; only null passes the Void cast.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusSearchBoxDismissHandler implements Action1 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxDismissHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxDismissHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onDismiss(this.fragment, (Void) o);
    }
}
