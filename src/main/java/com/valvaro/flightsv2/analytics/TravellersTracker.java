/*
 * Makes the traveller-details network calls and reports traveller-form analytics.
 * fetchTravellersDetails and initBooking return API observables wrapped in
 * NetworkModule.errorTransformer. The track methods turn counts, flags and errors into string
 * fields for FlightsAnalyticsTracker.trackEvent.
 */
package com.valvaro.flightsv2.analytics;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.model.FlightDetailsModel;
import com.valvaro.flightsv2.model.FlightInitBookingModel;
import com.valvaro.flightsv2.model.FlightsTravellersDetailsData;
import com.valvaro.flightsv2.network.FlightsApi;

import flights.config.R;

import retrofit2.http.QueryMap;

import java.util.Map;

public class TravellersTracker {

    private FlightsApi api;

    private com.zalreto.utilities.log.Logger preferences;

    private FlightsAnalyticsTracker eventBuilder;

    public TravellersTracker(FlightsApi api, com.zalreto.utilities.log.Logger preferences, FlightsAnalyticsTracker eventBuilder) {
        this.api = api;
        this.preferences = preferences;
        this.eventBuilder = eventBuilder;
    }

    public rx.Observable<FlightsTravellersDetailsData> fetchTravellersDetails(@QueryMap Map<String, String> options) {
        return api.getTravellers(options).compose(NetworkModule.errorTransformer());
    }

    public rx.Observable<FlightDetailsModel> initBooking(FlightInitBookingModel initBookingModel) {
        return api.initBooking(initBookingModel).compose(NetworkModule.errorTransformer());
    }

    public com.zalreto.utilities.log.Logger getPreferences() {
        return preferences;
    }

    public FlightsAnalyticsTracker getEventBuilder() {
        return eventBuilder;
    }

//    Traveller Details Analytics

    public void trackAddEditTraveller(String errorMessage, boolean isSaved, int age, int adultCount, int childCount) {
        // The screen slot is left empty. isSaved becomes "1" or "0", and the numbers are
        // concatenated into text, so age 30 with 2 adults and 1 child sends "2", "30" and "1" in
        // their slots.
        eventBuilder.trackEvent(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_add_edit_traveler), "", "" + adultCount, errorMessage, String.valueOf(isSaved ? 1 : 0), "" + age, "" + childCount, "");
    }

    public void trackTravellerProfileLanding(int editCount, int addCount, String textEdited, String action, String exceptionMsg) {
        // Here the caller's action goes in the third slot, while the event name itself comes from
        // a string resource.
        eventBuilder.trackEvent(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_traveler_profile_landing), "", action, String.valueOf(editCount), String.valueOf(addCount), textEdited, exceptionMsg, "");
    }

    public void trackTravellerError(String action, String adultCount, Throwable e, String exceptionMsg) {
        // AppUtils.errorType(e) supplies the error category in the fifth slot, ahead of the
        // message.
        eventBuilder.trackEvent(action, "flights_traveller_details", "", adultCount, AppUtils.errorType(e), exceptionMsg, "", "");
    }

}
