/*
 * Subscriber on trackSubject, reached only by responses that carry a trackError and at most once
 * per 4 seconds. It passes each one to handleTrackError, which removes the poll loop's
 * subscription and shows tracking.
 */
package com.valvaro.cabs.v2.presenter;

import com.valvaro.cabs.data.TrackingCabResponse;

import rx.functions.Action1;

final class TrackErrorResponseAction implements Action1 {
    private final CabTrackingPresenter presenter;

    private TrackErrorResponseAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CabTrackingPresenter presenter) {
        return new TrackErrorResponseAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleTrackError((TrackingCabResponse) o);
    }
}
