/*
 * Error callback for each track request: it passes the throwable to handleTrackingError, which
 * keeps polling on a 409 or an I/O failure and otherwise closes the booking.
 */
package com.valvaro.cabs.v2.presenter;

import rx.functions.Action1;

final class TrackErrorAction implements Action1 {
    private final CabTrackingPresenter presenter;

    private TrackErrorAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CabTrackingPresenter presenter) {
        return new TrackErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleTrackingError((Throwable) o);
    }
}
