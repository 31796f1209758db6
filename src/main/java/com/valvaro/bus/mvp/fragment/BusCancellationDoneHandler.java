/*
 * Action1 bound to one BusCancellationFragment that forwards each emission to the static
 * BusCancellationFragment.onDone.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusCancellationDoneHandler implements Action1 {
    private final BusCancellationFragment fragment;

    private BusCancellationDoneHandler(BusCancellationFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusCancellationFragment fragment) {
        return new BusCancellationDoneHandler(fragment);
    }

    @Override
    public void call(Object o) {
        // Void has no instances, so only null gets through this cast; any other object throws
        // ClassCastException.
        BusCancellationFragment.onDone(this.fragment, (Void) o);
    }
}
