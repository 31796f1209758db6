/*
 * Shows a user's previous bus bookings by fetching them from the repository and splitting the
 * response into upcoming, completed and cancelled lists, which go to the view in one map keyed 0,
 * 1 and 2. isEmpty reports a null response, null data or a set error flag. onError turns the
 * specific "No bookings yet!" error into a normal response with empty data rather than an error
 * message. The three lists are kept in fields, so a later load with no data re-sends whatever the
 * last successful load stored.
 */
package com.valvaro.bus.mvp.filter;

import android.support.annotation.VisibleForTesting;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.models.BusBookingsData;
import com.valvaro.bus.mvp.contract.BookingsContract;
import com.valvaro.bus.mvp.data.BookingsRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * Presenter implementation for the previous bookings.
 */
public class BusBookingsPresenter extends BookingsContract.BookingsPresenter {

    /**
     * Compared case-insensitively in onError to tell the empty-bookings reply apart from real
     * server errors.
     */
    private static final String NO_BOOKINGS_MESSAGE = "No bookings yet!";

    /**
     * Null until a response with data arrives; a later loadBookings with a null response or null
     * data leaves these fields unchanged.
     */
    private List<BusBookingsData.JourneyDetail> upcoming;

    private List<BusBookingsData.JourneyDetail> completed;

    private List<BusBookingsData.JourneyDetail> cancelled;

    private BookingsRepository repository;

    /**
     * Instantiates a new Bus bookings presenter.
     *
     * @param repository the repository
     */
    public BusBookingsPresenter(BookingsRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<BusBookingsData> fetchData() {
        return repository.fetchBookings();
    }

    @Override
    public void loadBookings(BusBookingsData response) {
        // Keys 0, 1 and 2 hold upcoming, completed and cancelled, and all three keys are always
        // put, even when their lists are empty or null.
        HashMap<Integer, List<BusBookingsData.JourneyDetail>> seperatedJournies = new HashMap<>();
        if (response != null && response.data != null) {
            // When StringUtils.isEmptyList reports the list as empty, a new ArrayList is stored,
            // so the view gets an empty list rather than whatever the response held.
            upcoming = StringUtils.isEmptyList(response.data.upcoming) ? new ArrayList<BusBookingsData.JourneyDetail>() : response.data.upcoming;
            completed = StringUtils.isEmptyList(response.data.completed) ? new ArrayList<BusBookingsData.JourneyDetail>() : response.data.completed;
            cancelled = StringUtils.isEmptyList(response.data.cancelled) ? new ArrayList<BusBookingsData.JourneyDetail>() : response.data.cancelled;
        }
        // If the response or its data was null, these put the previous field values, which are
        // null before any successful load.
        seperatedJournies.put(0, upcoming);
        seperatedJournies.put(1, completed);
        seperatedJournies.put(2, cancelled);

        if (getView() != null) {
            getView().showJourneyDetails(seperatedJournies);

        }
    }

    @Override
    public boolean isEmpty(BusBookingsData response) {
        // True means the response holds no usable data, with the rule set by checkErrorResponse.
        return checkErrorResponse(response);
    }

    @Override
    public Observable<BusBookingsData> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(BusBookingsData data) {
        return null;

    }

    /**
     * Checks errorResponse from network
     *
     * @param addresses
     * @return boolean
     */
    public boolean checkErrorResponse(BusBookingsData addresses) {
        // The checks short-circuit left to right, so addresses.data and errorFlag are read only
        // after the null checks pass; any one of the three makes the result true.
        boolean error = (StringUtils.isNull(addresses)) || (StringUtils.isNull(addresses.data)) || (addresses.errorFlag) ? true : false;
        return error;
    }

    @VisibleForTesting(otherwise = 4)
    @Override
    public void onError(BusBookingsData response) {
        if (getView() != null && response != null) {
            // A set error flag with a non-blank message is either the no-bookings case or a server
            // message to show; otherwise null is passed as the message.
            if (response.errorFlag && !StringUtils.isBlank(response.errorMsg)) {
                if (NO_BOOKINGS_MESSAGE.equalsIgnoreCase(response.errorMsg)) {
                    //No bookings case
                    response.data = new BusBookingsData.Data();
                    getView().showData(response);
                } else {
                    getView().showErrorMessage(response.errorMsg);
                }
            } else {
                getView().showErrorMessage(null);
            }

        } else {
            // With no view attached or a null response, handling falls back to the base presenter
            // with a null response.
            super.onError(null);
        }

    }

}
