/*
 * Success callback for one cancel-status poll. It casts the emitted value to FlightsCancelStatus
 * and shows it on the view, dropping it when no view is attached, because poll results arrive
 * asynchronously.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.valvaro.flightsv2.model.FlightsCancelStatus;
import rx.functions.Action1;

final class CancelResultAction implements Action1
{
    private final CancelFlightPresenter presenter;

    private CancelResultAction(CancelFlightPresenter cancelFlightPresenter)
    {
        this.presenter = cancelFlightPresenter;
    }

    public static Action1 create(CancelFlightPresenter cancelFlightPresenter)
    {
        return new CancelResultAction(cancelFlightPresenter);
    }

    @Override
    public void call(Object o) {
        if(presenter.isViewAttached())
            presenter.getView().showCancelStatus((FlightsCancelStatus) o);
    }
}
