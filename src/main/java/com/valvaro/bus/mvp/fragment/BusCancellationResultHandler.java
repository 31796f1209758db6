/*
 * Action1 bound to one BusCancellationFragment that casts each emitted value to
 * BusCancellationPassenger and passes it, with the fragment, to the static
 * BusCancellationFragment.onPassengerChecked.
 */
package com.valvaro.bus.mvp.fragment;

import com.valvaro.bus.mvp.model.cancellation.BusCancellationPassenger;
import rx.functions.Action1;

final class BusCancellationResultHandler implements Action1 {
    private final BusCancellationFragment fragment;

    private BusCancellationResultHandler(BusCancellationFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusCancellationFragment fragment) {
        return new BusCancellationResultHandler(fragment);
    }

    @Override
    public void call(Object o) {
        // A value of any other type throws ClassCastException here, before the fragment method
        // runs.
        BusCancellationFragment.onPassengerChecked(this.fragment, (BusCancellationPassenger) o);
    }
}
