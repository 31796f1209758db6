/*
 * Error callback for the abort-booking request: it casts the failure to Throwable and passes it to
 * handleAbortError, which reports it only while a view is attached.
 */
package com.valvaro.cabs.v2.presenter;

import rx.functions.Action1;

final class AbortErrorAction implements Action1 {
    private final CabTrackingPresenter presenter;

    private AbortErrorAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CabTrackingPresenter presenter) {
        return new AbortErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleAbortError((Throwable) o);
    }
}
