package com.valvaro.bus.mvp.fragment;

import com.valvaro.bus.mvp.model.cancellation.BusCancellationPassenger;
import i.d.c_2;

final class BusCancellationResultHandler implements c_2 {
    private final BusCancellationFragment fragment;

    private BusCancellationResultHandler(BusCancellationFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusCancellationFragment fragment) {
        return new BusCancellationResultHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusCancellationFragment.onPassengerChecked(this.fragment, (BusCancellationPassenger) o);
    }
}
