/*
 * View contract for ticket cancellation, which either shows the loaded cancel model or receives
 * the error.
 */
package com.valvaro.flightsv2.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.valvaro.flightsv2.model.FlightsTicketCancelModel;

public interface FlightsTicketCancelView  extends MvpView {
    void showCancelModel(FlightsTicketCancelModel cancelModel);
    void showError(Throwable throwable);
}
