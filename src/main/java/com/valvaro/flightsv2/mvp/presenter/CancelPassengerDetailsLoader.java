/*
 * Fetches the passenger details for cancelling a booking from the CancelRepository, with threading
 * applied through the injected SchedulerProvider. fetchData is the only source, since no cache or
 * save step is supplied, and isEmpty decides when a response is unusable. A caller can keep the
 * last loaded response through the setter and getter, which fetchData does not touch.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.flightsv2.analytics.CancelRepository;
import com.valvaro.flightsv2.model.FlightsCancelPassengerDetailsResponse;
import in.garmefen.rx.scheduler.SchedulerProvider;
import in.garmefen.mvp.lce.LcePresenter;
import com.valvaro.flightsv2.mvp.view.FlightsCancelPassengerDetailsView;

import rx.Observable;

public class CancelPassengerDetailsLoader extends LcePresenter<FlightsCancelPassengerDetailsView, FlightsCancelPassengerDetailsResponse> {

    private final CancelRepository api;
    private final String bookingId;
    private final SchedulerProvider transformer;
    private FlightsCancelPassengerDetailsResponse passengerDetails;

    public CancelPassengerDetailsLoader(CancelRepository api, String bookingId, SchedulerProvider transformer) {
        this.api = api;
        this.bookingId = bookingId;
        this.transformer = transformer;
    }

    @Override
    public Observable<FlightsCancelPassengerDetailsResponse> fetchData() {
        // The booking id fixed at construction is the only request parameter, and each call starts
        // a new request.
        return ObservableSchedulers.applySchedulers(api.fetchCancelPassengers(bookingId), transformer);
    }

    @Override
    public Observable<FlightsCancelPassengerDetailsResponse> fetchCachedData() {
        return null;
    }

    // True when the response lacks passenger details or a call to action.
    @Override
    public boolean isEmpty(FlightsCancelPassengerDetailsResponse flightsCancelPassengerDetailsResponse) {
        // The checks short-circuit in order, so a null response never has its fields read; a
        // response with onward details but no cta entries still counts as empty.
        return flightsCancelPassengerDetailsResponse == null
                || flightsCancelPassengerDetailsResponse.onwardPassengerDetails == null
                || StringUtils.isEmptyList(flightsCancelPassengerDetailsResponse.cta);
    }

    @Override
    public Observable<Boolean> saveData(final FlightsCancelPassengerDetailsResponse flightsCancelPassengerDetailsResponse) {
        return null;
    }

    public void setPassengerDetails(FlightsCancelPassengerDetailsResponse passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    public FlightsCancelPassengerDetailsResponse getPassengerDetails() {
        return passengerDetails;
    }
}
