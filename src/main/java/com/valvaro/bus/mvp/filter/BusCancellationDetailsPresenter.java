/*
 * Drives the cancel-booking page: it fetches cancellation details for the booking id given at
 * construction, turns passenger details into selectable list rows and keeps that selection
 * consistent as passengers are ticked. loadCancellation edits the list it is given in place.
 * Ticking the primary passenger checks and disables every later passenger row and inserts a
 * help-text row at index 1. Unticking it reverses both. Each tick also sends an analytics event
 * built from the supplied BusJourneyParams, with its footer set to "select" or "un-select".
 */
package com.valvaro.bus.mvp.filter;

import android.support.annotation.VisibleForTesting;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.R;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.mvp.contract.CancellationContract;
import com.valvaro.bus.mvp.data.CancellationRepository;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationHelpTextModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationPassenger;
import com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Presenter implementation for the Cancel booking page.
 */
public class BusCancellationDetailsPresenter extends CancellationContract.CancellationPresenter {

    /**
     * Row type for passenger rows; help-text rows use 2, and applySelection only changes rows of
     * this type.
     */
    private static final int VIEW_TYPE_PASSENGER = 1;

    private static final String TAG = BusCancellationDetailsPresenter.class.getSimpleName();

    private String bookingId;


    private CancellationRepository repository;

    public BusCancellationDetailsPresenter(CancellationRepository repository, String bookingId) {
        this.repository = repository;
        this.bookingId = bookingId;
    }

    @Override
    public Observable<BusCancellationDetailsResponseModel> fetchData() {
        // The booking id is fixed at construction, so one presenter instance serves one booking.
        return repository.fetchCancellationDetails(bookingId);
    }

    @Override
    public boolean isEmpty(BusCancellationDetailsResponseModel response) {
        return checkErrorResponse(response);
    }

    @VisibleForTesting(otherwise = 4)
    @Override
    public void onError(BusCancellationDetailsResponseModel response) {
        BusCancellationDetailsPresenter.this.handleError(response);
    }

    @Override
    public Observable<BusCancellationDetailsResponseModel> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(BusCancellationDetailsResponseModel response) {
        // Passes on createCheckObservable's result, which is null, not an Observable.
        return createCheckObservable(response);
    }

    public Observable<Boolean> createCheckObservable(final BusCancellationDetailsResponseModel addresses) {

        //Nothing to validate
        return null;
    }

    public boolean checkErrorResponse(BusCancellationDetailsResponseModel addresses) {
        // Short-circuit order means data and errFlag are read only when the response itself is
        // non-null.
        boolean error = (StringUtils.isNull(addresses)) || (StringUtils.isNull(addresses.data)) || (addresses.errFlag) ? true : false;
        return error;
    }

    @VisibleForTesting(otherwise = 4)
    public void handleError(BusCancellationDetailsResponseModel response) {
        if (getView() != null && response != null) {
            // Order of preference: the server's message, then a string the view supplies when data
            // is missing, then null.
            if (response.errFlag && !StringUtils.isBlank(response.errMsg)) {
                getView().showErrorMessage(response.errMsg);
            } else if (StringUtils.isNull(response.data)) {
                getView().showErrorMessage(getView().getStringRes(7));
            } else {
                getView().showErrorMessage(null);
            }

        } else {
            super.onError(null);
        }

    }


    /**
     * Shows the passengers inside a booking.
     *
     * @param list the list of passengers along with the details
     */
    public void showPassengers(ArrayList<BusPassengerDetails> list, int isPrimary, int isCancelled) {
        // A null or empty list leaves the view untouched, so no rows are shown for it.
        if (!StringUtils.isEmptyList(list)) {
            ArrayList<BusCancellationBaseListModel> passengers = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                BusCancellationPassenger passengerModel = new BusCancellationPassenger();
                passengerModel.age = list.get(i).age;
                passengerModel.name = list.get(i).name;
                passengerModel.gender = list.get(i).gender;
                passengerModel.isPrimary = list.get(i).isPrimary;
                passengerModel.seatNumber = list.get(i).seatNumber;
                passengerModel.isCancelled = list.get(i).isCancelled;
                passengerModel.viewType = VIEW_TYPE_PASSENGER;
                passengerModel.isChecked = false;

                // Booking-level flags, not per-passenger ones: with isPrimary 0 or isCancelled 1,
                // every row starts checked and disabled. For example isPrimary 1 and isCancelled 0
                // leaves every row unchecked.
                if (isPrimary == 0 || isCancelled == 1) {
                    passengerModel.isDisabled = true;
                    passengerModel.isChecked = true;
                }

                passengers.add(passengerModel);
            }
            if (!StringUtils.isNull(getView())) {
                getView().showCancellations(passengers);
            }
        }
    }


    @Override
    public void loadCancellation(List<BusCancellationBaseListModel> travellers, BusCancellationPassenger clickedPassenger, BusJourneyParams params) {
        // The footer defaults to "select" and becomes "un-select" whenever the clicked passenger
        // ends up unchecked; it travels with the analytics event.
        params.footer = "select";
        // isChecked on the clicked passenger is read as its new state; only the primary passenger
        // (isPrimary 1) changes other rows.
        if (clickedPassenger.isPrimary == 1) {

            params.imageRes = R.string.tz_bus_cancel_primary_passenger_selected;

            if (clickedPassenger.isChecked) {
                applySelection(travellers, true, true);
            } else {
                params.footer = "un-select";
                applySelection(travellers, false, false);
            }

        } else {
            // A secondary passenger affects only its own row, so the list is re-shown without
            // structural changes.
            params.imageRes = R.string.tz_bus_cancel_secondary_passenger_selected;
            if (!clickedPassenger.isChecked) {
                params.footer = "un-select";
            }
        }
        // The event is sent before the view is refreshed, using the imageRes and footer set above.
        BusAnalytics.sendBusEvent(params);

        if (!StringUtils.isNull(getView())) {
            getView().showCancellations(travellers);
        }
    }

    /**
     * Assumes row 0 is the primary passenger: the help text goes to index 1 and the loop starts at
     * 1. Example: [primary, A, B] selected becomes [primary, help, A, B]; the loop checks and
     * disables A and B, and skips the help row by its view type.
     */
    private void applySelection(List<BusCancellationBaseListModel> travellers, boolean isChecked, boolean isDisabled) {
        // Skipping the help text for a one-row list avoids travellers.get(1) on a list that has no
        // index 1.
        if (travellers.size() > 1) {
            updateHelpText(travellers, isChecked);
        }

        for (int i = 1; i < travellers.size(); i++) {
            if (travellers.get(i).viewType == VIEW_TYPE_PASSENGER) {
                ((BusCancellationPassenger) travellers.get(i)).isChecked = isChecked;
                ((BusCancellationPassenger) travellers.get(i)).isDisabled = isDisabled;
            }
        }
    }


    /**
     * Showing always inserts a new help row at index 1. Hiding removes index 1 only when that row
     * has view type 2, so a passenger row there is left alone.
     */
    private void updateHelpText(List<BusCancellationBaseListModel> travellers, boolean show) {
        if (show) {
            BusCancellationHelpTextModel busCancellationHelpTextModel = new BusCancellationHelpTextModel();
            // Type 2 is what lets the hide branch and applySelection tell this row from passenger
            // rows.
            busCancellationHelpTextModel.viewType = 2;
            busCancellationHelpTextModel.helpText = "Cancelling for primary passenger will cancel the entire booking";
            travellers.add(1, busCancellationHelpTextModel);
        } else {
            if (travellers.get(1).viewType == 2) {
                travellers.remove(1);
            }
        }
    }


}
