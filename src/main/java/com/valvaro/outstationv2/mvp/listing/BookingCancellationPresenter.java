/*
 * Drives the trip details screen for one booking: the booking id given at construction is what
 * fetchData asks the repository for, and cancelBooking sends a cancellation request whose outcome
 * goes to CancellationSuccessAction or CancellationErrorAction. The view is put into its progress
 * state before the request starts, and both of those callbacks call hideLoader when the result
 * arrives. updateCtaButtons picks a single or multiple call-to-action layout from the list size,
 * and isEmpty treats a null model or an empty list as empty.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.mvp.contract.OutstationV2TripDetailsContract;
import com.valvaro.outstationv2.mvp.model.OutstationV2BookingCancellationRequest;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel;
import com.valvaro.outstationv2.mvp.repository.TripRepository;

import java.util.List;

import rx.Observable;
import in.garmefen.rx.scheduler.SchedulerProvider;

public class BookingCancellationPresenter extends OutstationV2TripDetailsContract.TripDetailsPresenter {
    private TripRepository bookingRepository;
    /**
     * Fixed at construction, so every fetchData call reloads this same booking.
     */
    private String bookingId;

    @Override
    public Observable<OutstationV2TripDetailsModel> fetchData() {
        return this.bookingRepository.fetchTripDetails(this.bookingId);
    }

    public BookingCancellationPresenter(SchedulerProvider schedulerProvider, TripRepository tripRepository, String str) {
        this.bookingRepository = tripRepository;
        this.bookingId = str;
        this.schedulerProvider = schedulerProvider;
    }

    public void cancelBooking(OutstationV2BookingCancellationRequest outstationV2BookingCancellationRequest) {
        getView().showProgress();
        // Work runs on the subscribe scheduler and results arrive on the observe scheduler; the
        // error transformer is applied before subscribing. The subscription is added to
        // subscriptions, so it is tracked with the others.
        this.subscriptions.add(this.bookingRepository.cancelBooking(outstationV2BookingCancellationRequest).subscribeOn(this.schedulerProvider.subscribeScheduler()).observeOn(this.schedulerProvider.observeScheduler()).compose(NetworkModule.errorTransformer()).subscribe(CancellationSuccessAction.create(this), CancellationErrorAction.create(this)));
    }

    /**
     * A null or empty list leaves the view unchanged; one entry selects the single layout and two
     * or more select the multiple layout, so a list of 3 calls showMultipleCtas.
     */
    public void updateCtaButtons(List<OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA> list) {
        if (!StringUtils.isEmptyList(list)) {
            if (list.size() == 1) {
                getView().showSingleCta();
            } else if (list.size() > 1) {
                getView().showMultipleCtas();
            }
        }
    }

    @Override
    public Observable<Boolean> saveData(OutstationV2TripDetailsModel outstationV2TripDetailsModel) {
        return null;
    }

    @Override
    public boolean isEmpty(OutstationV2TripDetailsModel outstationV2TripDetailsModel) {
        return outstationV2TripDetailsModel == null || StringUtils.isEmptyList(outstationV2TripDetailsModel.list);
    }

    @Override
    public Observable<OutstationV2TripDetailsModel> fetchCachedData() {
        return null;
    }
}
