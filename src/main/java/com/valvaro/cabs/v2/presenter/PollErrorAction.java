/*
 * Error callback of the poll loop started in retryCabStatus. It logs the failure and closes an
 * attached view; after onError that stream has ended, so the loop triggers no further track calls.
 */
package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class PollErrorAction implements Action1 {
    private final CabTrackingPresenter presenter;

    private PollErrorAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CabTrackingPresenter presenter) {
        return new PollErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        Throwable err = (Throwable) o;
        Logger.log(CabTrackingPresenter.TAG, "error while polling the server to track driver status : " + err);
        if (presenter.isViewAttached()) {
            presenter.getView().close();
        }
    }
}
