package com.valvaro.cabs.v2.presenter;

import com.valvaro.cabs.data.TrackingCabResponse;

import i.d.c_2;

/**
 * Passes each track result to the presenter, which decides what to do from the order status.
 */
final class TrackResponseAction implements c_2 {
    private final CabTrackingPresenter presenter;

    private TrackResponseAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static c_2 create(CabTrackingPresenter presenter) {
        return new TrackResponseAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleTrackResponse((TrackingCabResponse) o);
    }
}
