/*
 * Fetches all bookings into a FlightsLandingUpcomingBooking and reports its view and click events.
 * The fetch passes the caller's parameter map to the API with NetworkModule's error transformer.
 * Both track methods send their arguments to FlightsAnalyticsTracker as text.
 */
package com.valvaro.flightsv2.analytics;

import com.zalreto.network.NetworkModule;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.network.FlightsApi;
import com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBooking;

import java.util.Map;

import rx.Observable;

public class UpcomingBookingRepository {
    private FlightsApi api;
    private FlightsAnalyticsTracker eventLogger;

    public UpcomingBookingRepository(FlightsApi api, FlightsAnalyticsTracker eventLogger) {
        this.api = api;
        this.eventLogger = eventLogger;
    }

    public Observable<FlightsLandingUpcomingBooking> fetchUpcomingBookings(Map<String, String> params) {
        return api.getAllBookings(params)
                .compose(NetworkModule.errorTransformer());
    }

    public void trackUpcomingView(String extra, String context2, String gaAction, String renderType, String displayedCount, String totalCount) {
        // Appending "" turns a null argument into the text null. The click variant below uses the
        // same layout with the third slot left empty.
        eventLogger.trackEvent(extra + "", context2 + "", gaAction + "", renderType + "",
                displayedCount + "", totalCount + "", "", "");
    }

    public void trackUpcomingClick(String extra, String context2, String renderType, String displayedCount, String totalCount) {
        eventLogger.trackEvent(extra + "", context2 + "", "", renderType + "",
                displayedCount + "", totalCount + "", "", "");
    }
}
