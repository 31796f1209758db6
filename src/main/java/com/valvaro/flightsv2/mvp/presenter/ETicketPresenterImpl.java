/*
 * Loads an e-ticket for one booking id and answers questions about the loaded model. fetchData
 * asks the ETicketTracker for the ticket and applies the SchedulerProvider through
 * ObservableSchedulers. The booking id, tracker and scheduler provider are final and fixed at
 * construction. isEmpty delegates to isEmptyModel, which treats a missing model, missing flight
 * details or missing onward flight details as empty.
 */
package com.valvaro.flightsv2.mvp.presenter;

import android.support.annotation.Nullable;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.flightsv2.analytics.ETicketTracker;
import com.valvaro.flightsv2.model.FlightETicketModel;
import com.valvaro.flightsv2.mvp.contract.ETicketContract;
import in.garmefen.rx.scheduler.SchedulerProvider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class ETicketPresenterImpl extends ETicketContract.ETicketPresenter
{
    private final ETicketTracker repository;

    @Override
    public Observable<FlightETicketModel> fetchData() {
        // The request uses the final bookingId given to the constructor, so one presenter instance
        // always fetches the ticket for the same booking.
        return ObservableSchedulers.applySchedulers(repository.fetchETicket(bookingId), transformer);
    }

    @Override
    public Observable<FlightETicketModel> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(FlightETicketModel data) {
        return null;
    }

    @Override
    public boolean isEmpty(FlightETicketModel data) {
        return isEmptyModel(data);
    }

    private final String bookingId;
    private final SchedulerProvider transformer;

    public ETicketPresenterImpl(String bookingId, ETicketTracker repository, SchedulerProvider transformer, CompositeSubscription subscriptions) {
        this.bookingId = bookingId;
        this.repository = repository;
        this.transformer = transformer;
        this.subscriptions = subscriptions;
    }

    private final CompositeSubscription subscriptions;

    public boolean isEmptyModel(FlightETicketModel model) {
        // The checks short-circuit from left to right, so a null model is reported empty before
        // any of its fields is read.
        return StringUtils.isNull(model)
                || StringUtils.isNull(model.flightDetails)
                || StringUtils.isNull(model.flightDetails.onwardFlightDetails);
    }

    @Nullable
    public String getPartnerIconUrl(FlightETicketModel eTicketModel) {
        // Stays null unless both the model and its partner are present; otherwise it takes the
        // partner's iconUrl, which may itself be null.
        String url = null;
        if (StringUtils.isNotNull(eTicketModel) && StringUtils.isNotNull(eTicketModel.partner))
            url = eTicketModel.partner.iconUrl;
        return url;
    }

}
