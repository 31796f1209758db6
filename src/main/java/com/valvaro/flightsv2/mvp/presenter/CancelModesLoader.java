/*
 * Loads the cancellation modes for one cancel request and a chosen set of passengers and tickets,
 * all fixed at construction, from the CancelRepository. fetchData is the only data source: no
 * cache or save step is supplied, and isEmpty reports every model as non-empty. A separate setter
 * and getter hold a model placed there by a caller.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.flightsv2.analytics.CancelRepository;
import com.valvaro.flightsv2.model.FlightsCancelModesModel;

import java.util.List;

import rx.Observable;
import in.garmefen.mvp.lce.LcePresenter;
import com.valvaro.flightsv2.mvp.view.FlightsCancelModesView;

public class CancelModesLoader extends LcePresenter<FlightsCancelModesView, FlightsCancelModesModel> {

    private final CancelRepository api;
    private final String          cancelId;
    private final List<Integer>   passengerIds;
    private final List<Integer>   ticketIds;
    /**
     * Not filled by fetchData; stays null until setCancelModes is called.
     */
    private       FlightsCancelModesModel cancelModes;

    public CancelModesLoader(CancelRepository api, String cancelId, List<Integer> passengerIds, final List<Integer> ticketIds) {
        this.api = api;
        this.cancelId = cancelId;
        this.passengerIds = passengerIds;
        this.ticketIds = ticketIds;
    }

    @Override
    public Observable<FlightsCancelModesModel> fetchData() {
        // Builds a fresh repository request on each call and wraps it with
        // ObservableSchedulers.applyMainThreadSchedulers rather than an injected
        // SchedulerProvider.
        return ObservableSchedulers.applyMainThreadSchedulers(api.requestCancelModes(cancelId, passengerIds, ticketIds));
    }

    @Override
    public Observable<FlightsCancelModesModel> fetchCachedData() {
        return null;
    }

    @Override
    public boolean isEmpty(FlightsCancelModesModel flightsCancelModesModel) {
        return false;
    }

    @Override
    public Observable<Boolean> saveData(final FlightsCancelModesModel flightsCancelModesModel) {
        return null;
    }

    public void setCancelModes(FlightsCancelModesModel cancelModes) {
        this.cancelModes = cancelModes;
    }

    public FlightsCancelModesModel getCancelModes() {
        return cancelModes;
    }
}
