package com.valvaro.cabs.v2.presenter;

import i.d.c_2;

/**
 * The cancel call emits no value; this stops tracking and closes.
 */
final class CancelResponseAction implements c_2 {
    private final CabTrackingPresenter presenter;

    private CancelResponseAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static c_2 create(CabTrackingPresenter presenter) {
        return new CancelResponseAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleCancelSuccess((Void) o);
    }
}
