/*
 * Per-tick callback for the cancellation poll interval. It ignores the tick value and asks the
 * presenter to fetch the status again, using the status captured at creation.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.valvaro.flightsv2.model.FlightsCancelStatus;
import rx.functions.Action1;

final class CancelStatusAction implements Action1
{
    private final CancelFlightPresenter presenter;
    private final FlightsCancelStatus status;

    private CancelStatusAction(CancelFlightPresenter presenter, FlightsCancelStatus cancelStatus)
    {
        this.presenter = presenter;
        this.status = cancelStatus;
    }

    public static Action1 create(CancelFlightPresenter cancelFlightPresenter, FlightsCancelStatus status) {
        return new CancelStatusAction(cancelFlightPresenter, status);
    }

    @Override
    public void call(Object o) {
        // status must be non-null. Each tick starts a new request for the same cancellationId, so
        // three ticks send three requests.
        presenter.pollCancelStatus(status.cancellationId);
    }
}
