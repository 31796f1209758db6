/*
 * Subscriber on destinationSubject that receives values on the main thread. It casts each one to
 * UserLocation and calls onDestinationChanged, which stores it and, when non-null, refetches
 * booking info with a fare recheck.
 */
package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.functions.Action1;

final class DestinationChangeAction implements Action1 {
    private final CabTrackingPresenter presenter;

    private DestinationChangeAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CabTrackingPresenter presenter) {
        return new DestinationChangeAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onDestinationChanged((UserLocation) o);
    }
}
