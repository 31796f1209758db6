/*
 * Completion callback for the cancellation poll: when the subscription completes, it tells the
 * presenter's view to show its empty state.
 */
package com.valvaro.flightsv2.mvp.presenter;

import rx.functions.Action0;

final class CancelCompleteAction implements Action0
{
    private final CancelFlightPresenter presenter;

    private CancelCompleteAction(CancelFlightPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static Action0 create(CancelFlightPresenter cancelFlightPresenter)
    {
        return new CancelCompleteAction(cancelFlightPresenter);
    }

    @Override
    public void call() {
        // Unlike CancelResultAction, this does not check isViewAttached before calling getView().
        presenter.getView().showEmptyState();
    }
}
