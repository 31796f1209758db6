/*
 * Action1 bound to one BusSearchBoxFragment that forwards each emission to the static
 * BusSearchBoxFragment.onReset; a non-null value throws ClassCastException at the Void cast.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusSearchBoxResetHandler implements Action1 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxResetHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxResetHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onReset(this.fragment, (Void) o);
    }
}
