/*
 * Success callback for each track request: it passes the response to handleTrackResponse, which
 * routes it by error and orderStatus to polling again, success or closing.
 */
package com.valvaro.cabs.v2.presenter;

import com.valvaro.cabs.data.TrackingCabResponse;

import rx.functions.Action1;

final class TrackResponseAction implements Action1 {
    private final CabTrackingPresenter presenter;

    private TrackResponseAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CabTrackingPresenter presenter) {
        return new TrackResponseAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleTrackResponse((TrackingCabResponse) o);
    }
}
