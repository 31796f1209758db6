package com.valvaro.cabs.v2.presenter;

import i.d.c_2;

/**
 * Sends a track failure to the presenter, which either polls again or closes.
 */
final class TrackErrorAction implements c_2 {
    private final CabTrackingPresenter presenter;

    private TrackErrorAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static c_2 create(CabTrackingPresenter presenter) {
        return new TrackErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleTrackingError((Throwable) o);
    }
}
