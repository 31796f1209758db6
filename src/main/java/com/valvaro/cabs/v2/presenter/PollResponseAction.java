/*
 * Runs on the main thread for each poll tick after the 2-second delay. It refreshes the view's
 * abort setting from the stored response when a view is attached, then asks for one track call,
 * whose response decides whether the loop continues.
 */
package com.valvaro.cabs.v2.presenter;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class PollResponseAction implements Action1 {
    private final CabTrackingPresenter presenter;

    private PollResponseAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CabTrackingPresenter presenter) {
        return new PollResponseAction(presenter);
    }

    @Override
    public void call(Object o) {
        Logger.log(CabTrackingPresenter.TAG, "retryCabStatus onNext");
        if (presenter.isViewAttached()) {
            presenter.getView().setAbortAllowed(presenter.isAbortAllowed());
        }
        presenter.trackTheCab();
    }
}
