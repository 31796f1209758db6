/*
 * Action1 bound to one BusSearchBoxFragment that forwards each emission to the static
 * BusSearchBoxFragment.onRender; a non-null value throws ClassCastException at the Void cast.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusSearchBoxRenderHandler implements Action1 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxRenderHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxRenderHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onRender(this.fragment, (Void) o);
    }
}
