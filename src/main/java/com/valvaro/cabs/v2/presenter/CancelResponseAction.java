/*
 * Success callback for the abort request: it passes the Void result to handleCancelSuccess, which
 * stops tracking, shows the cancelled message and closes an attached view.
 */
package com.valvaro.cabs.v2.presenter;

import rx.functions.Action1;

final class CancelResponseAction implements Action1 {
    private final CabTrackingPresenter presenter;

    private CancelResponseAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CabTrackingPresenter presenter) {
        return new CancelResponseAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleCancelSuccess((Void) o);
    }
}
