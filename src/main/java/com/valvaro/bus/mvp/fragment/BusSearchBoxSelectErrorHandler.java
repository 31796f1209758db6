/*
 * Action1 bound to one BusSearchBoxFragment; each value is cast to Throwable and passed with that
 * fragment to the static BusSearchBoxFragment.onSelectError.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusSearchBoxSelectErrorHandler implements Action1 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxSelectErrorHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxSelectErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onSelectError(this.fragment, (Throwable) o);
    }
}
