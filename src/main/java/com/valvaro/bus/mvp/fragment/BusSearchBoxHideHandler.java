/*
 * Action1 bound to one BusSearchBoxFragment that forwards each emission to the static
 * BusSearchBoxFragment.onHide; a non-null value throws ClassCastException at the Void cast.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusSearchBoxHideHandler implements Action1 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxHideHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxHideHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onHide(this.fragment, (Void) o);
    }
}
