package com.valvaro.cabs.v2.presenter;

import i.d.c_2;

/**
 * Reports a failed cancel call only if a view is still attached.
 */
final class AbortErrorAction implements c_2 {
    private final CabTrackingPresenter presenter;

    private AbortErrorAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static c_2 create(CabTrackingPresenter presenter) {
        return new AbortErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleAbortError((Throwable) o);
    }
}
