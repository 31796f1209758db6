/*
 * Subscriber for sticky status events from the bus. It ignores the payload, logs, and triggers one
 * track call, so a pushed status is checked at once rather than at the next 2-second poll.
 */
package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class UpdateCabStatusAction implements Action1 {
    private final CabTrackingPresenter presenter;

    private UpdateCabStatusAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CabTrackingPresenter presenter) {
        return new UpdateCabStatusAction(presenter);
    }

    @Override
    public void call(Object o) {
        Logger.log(CabTrackingPresenter.TAG, "updateCabStatus from notification");
        presenter.trackTheCab();
    }
}
