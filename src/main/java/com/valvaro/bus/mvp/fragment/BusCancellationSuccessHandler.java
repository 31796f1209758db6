/*
 * Action1 bound to one BusCancellationFragment that relays each emission to the static
 * BusCancellationFragment.onSuccess.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusCancellationSuccessHandler implements Action1 {
    private final BusCancellationFragment fragment;

    private BusCancellationSuccessHandler(BusCancellationFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusCancellationFragment fragment) {
        return new BusCancellationSuccessHandler(fragment);
    }

    @Override
    public void call(Object o) {
        // The Void cast accepts only null, because Void cannot be instantiated.
        BusCancellationFragment.onSuccess(this.fragment, (Void) o);
    }
}
