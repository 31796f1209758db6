/*
 * Action1 bound to one BusSearchBoxFragment that relays each emission to the static
 * BusSearchBoxFragment.onSubmit; only null passes the Void cast.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusSearchBoxSubmitHandler implements Action1 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxSubmitHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxSubmitHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onSubmit(this.fragment, (Void) o);
    }
}
