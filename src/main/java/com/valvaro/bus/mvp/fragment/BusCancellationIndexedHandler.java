/*
 * Action1 that captures a BusCancellationFragment and an int index when it is created, then passes
 * both, with each emission, to the static BusCancellationFragment.onIndexedDone.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusCancellationIndexedHandler implements Action1 {
    private final BusCancellationFragment fragment;
    /**
     * Set once in the constructor, so create(f, 2) passes 2 on every call.
     */
    private final int index;

    private BusCancellationIndexedHandler(BusCancellationFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    public static Action1 create(BusCancellationFragment fragment, int index) {
        return new BusCancellationIndexedHandler(fragment, index);
    }

    @Override
    public void call(Object o) {
        BusCancellationFragment.onIndexedDone(this.fragment, this.index, (Void) o);
    }
}
