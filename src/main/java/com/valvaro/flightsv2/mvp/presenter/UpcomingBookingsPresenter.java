/*
 * Loads the landing page's booking list for one booking state and maps state codes to labels. The
 * state is fixed at construction, and fetchData sends it as a query parameter through the
 * repository on the given schedulers. A response counts as empty only when its data is null.
 * getStatusTitle and getStatusKey share the same three codes and return an empty string for any
 * other.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.flightsv2.analytics.UpcomingBookingRepository;
import com.valvaro.flightsv2.constants.BookingState;
import com.valvaro.flightsv2.mvp.contract.LandingUpcomingBookingContract;
import com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBooking;
import rx.Observable;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.HashMap;
import java.util.Map;

public class UpcomingBookingsPresenter extends LandingUpcomingBookingContract.LandingUpcomingBookingPresenter
{
    private final UpcomingBookingRepository repository;
    private final int statusCode;
    private final SchedulerProvider scheduler;

    public UpcomingBookingsPresenter(UpcomingBookingRepository repository, @BookingState int statusCode, SchedulerProvider scheduler) {

        this.repository = repository;
        this.statusCode = statusCode;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<FlightsLandingUpcomingBooking> fetchData() {
        // The query map is rebuilt on each call but always carries the constructor's statusCode.
        return ObservableSchedulers.applySchedulers(repository.fetchUpcomingBookings(buildQueryParams()), scheduler);
    }

    @Override
    public Observable<FlightsLandingUpcomingBooking> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(FlightsLandingUpcomingBooking modelUpcomingBooking) {
        return null;
    }

    /**
     * Example: statusCode 2 gives {"status": "2"}.
     */
    private Map<String, String> buildQueryParams() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("status", String.valueOf(statusCode));
        return queryMap;
    }

    /**
     * Returns a display title: 1, 2 and 3 map to the strings below, and any other code gives "".
     */
    public String getStatusTitle(@BookingState int statusCode) {
        switch (statusCode) {
            case 1:
                return "upcoming booking";
            case 2:
                return "completed";
            case 3:
                return "cancelled";

        }
        return "";
    }

    /**
     * Returns the matching key for the same codes as getStatusTitle, and "" for any other code.
     */
    public String getStatusKey(@BookingState int statusCode) {
        switch (statusCode) {
            case 1:
                return "upcoming_bookings";
            case 2:
                return "completed_bookings";
            case 3:
                return "cancelled_bookings";

        }
        return "";
    }

    @Override
    public boolean isEmpty(FlightsLandingUpcomingBooking modelUpcomingBooking) {
        // modelUpcomingBooking itself must be non-null; only its data field is checked.
        return modelUpcomingBooking.data == null;
    }
}
