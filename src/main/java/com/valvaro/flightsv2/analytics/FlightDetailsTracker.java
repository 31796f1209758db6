/*
 * Fetches flight details through FlightsApi and reports flight-details screen events. The network
 * call is wrapped in NetworkModule.errorTransformer before callers subscribe. Most click events
 * turn model fields into strings, have FlightsAnalyticsTracker.buildEvent assemble them, and hand
 * the result to ClickHandler.onBasicClick. trackFlightDetailsScreen and logEventDirect use
 * FlightsAnalyticsTracker.trackEvent instead, and logCustomEvent fills a ClickHandler event
 * builder itself. The methods share only the constructor-supplied collaborators, so they need no
 * call order.
 */
package com.valvaro.flightsv2.analytics;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.flightsv2.helper.FlightSearchStore;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.network.FlightsApi;

import flights.config.R;

import retrofit2.http.QueryMap;

import java.util.Map;

public class FlightDetailsTracker {

    private FlightsApi api;

    private FlightSearchStore screenContext;

    private ClickHandler tracker;

    private FlightsAnalyticsTracker eventLogger;

    public FlightDetailsTracker(FlightsApi api, FlightSearchStore screen, ClickHandler tracker, FlightsAnalyticsTracker eventLogger) {
        this.api = api;
        this.screenContext = screen;
        this.tracker = tracker;
        this.eventLogger = eventLogger;
    }

    /**
     * The options map is forwarded unchanged to the API, and the shared error transformer is
     * composed onto the returned observable.
     */
    public rx.Observable<FlightDetails> fetchFlightDetails(@QueryMap Map<String, String> options) {
        return api.getFlightDetails(options).compose(NetworkModule.errorTransformer());
    }

    public FlightsAnalyticsTracker getEventLogger() {
        return eventLogger;
    }

    /**
     * The slot order differs from this method's parameters: total goes third, ahead of src, des,
     * is_roundtrip and discount, and the last slot is left empty.
     */
    private void sendEvent(String action, String source, String src, String des, String is_roundtrip, String discount, String total) {
        tracker.onBasicClick(getEventLogger().buildEvent(action, source, total, src, des, is_roundtrip, discount, ""));
    }

    public void trackFlightDetailsScreen(String value) {
        getEventLogger().trackEvent(value, "flights_flight_details", "", "", "", "", "", "");
    }

    /**
     * flightDetails must be non-null. Each field starts empty, except is_roundtrip at "0", and is
     * filled only when its source object is present, so partial data still produces an event.
     * Example: an onward leg from AAA to BBB with no return leg gives src "AAA", des "BBB" and
     * is_roundtrip "0".
     */
    public void trackFareBreakdownClick(FlightDetails flightDetails, String screen) {

        String src = "";
        String des = "";
        String discount = "";
        String total = "";
        String is_roundtrip = "0";

        if (flightDetails.onwardFlightDetails != null && flightDetails.onwardFlightDetails.src != null) {
            src = flightDetails.onwardFlightDetails.src.code;
        }
        if (flightDetails.onwardFlightDetails != null && flightDetails.onwardFlightDetails.des != null) {
            des = flightDetails.onwardFlightDetails.des.code;
        }
        // The mere presence of a return leg marks the trip as a round trip.
        if (flightDetails.returnFlightDetails != null) {
            is_roundtrip = "1";
        }
        // Discount and total both come from the fare, so a missing fare leaves both empty.
        if (flightDetails.fare != null) {
            discount = String.valueOf(flightDetails.fare.discount);
            total = String.valueOf(flightDetails.fare.finalPayableValue);
        }

        // The action name comes from a string resource looked up through the application context,
        // so no Activity reference is needed.
        sendEvent(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_fare_breakdown), screen, src, des, is_roundtrip, discount, total);
    }

    /**
     * baggageFor must be non-null because equals is called on it. Only the exact, case-sensitive
     * values "onward" or "return" select a leg. Any other value still sends the event with the
     * traveller count, but with an empty date and empty fare tags.
     */
    public void trackBaggagePolicyClick(FlightDetails flightDetails, String screen, String baggageFor) {

        String travellers = "";
        String departureDate = "";
        String fare_features = "";

        if (flightDetails.travellers != null) {
            travellers = String.valueOf(flightDetails.travellers.getTravellersCount());
        }
        if (baggageFor.equals("onward") && flightDetails.onwardFlightDetails != null) {
            // The date comes from the chosen leg's departure timestamp in year-month-day form, and
            // the fare tags are built from the same leg.
            departureDate = AppUtils.formatDateWithPattern(flightDetails.onwardFlightDetails.departureTimestamp, AppUtils.DatePattern.YYYY_MM_DD);
            fare_features = FlightUtils.buildFareTags(flightDetails.onwardFlightDetails);
        }
        if (baggageFor.equals("return") && flightDetails.returnFlightDetails != null) {
            departureDate = AppUtils.formatDateWithPattern(flightDetails.returnFlightDetails.departureTimestamp, AppUtils.DatePattern.YYYY_MM_DD);
            fare_features = FlightUtils.buildFareTags(flightDetails.returnFlightDetails);
        }

        sendBaggageEvent(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_baggage_cancellation_policy_click), screen, travellers, departureDate, fare_features);
    }

    /**
     * Slots: the third is empty, then travellers, departureDate and fare_features follow, and the
     * last two are empty.
     */
    private void sendBaggageEvent(String action, String source, String travellers, String departureDate, String fare_features) {
        tracker.onBasicClick(getEventLogger().buildEvent(action, source, "", travellers, departureDate, fare_features, "", ""));
    }

    /**
     * The arguments pass straight into slots four to six, and the third slot is left empty.
     */
    public void logEvent(String action, String source, String experiment_number, String travellers, String cabin_class) {
        tracker.onBasicClick(getEventLogger().buildEvent(action, source, "", experiment_number, travellers, cabin_class, "", ""));
    }

    /**
     * Reads the eventLogger field directly rather than through the getter; both refer to the same
     * object.
     */
    public void logFlightEvent(String action, String source, String traveller, String src, String des) {
        tracker.onBasicClick(eventLogger.buildEvent(action, source, "", traveller, src, des, "", ""));
    }

    /**
     * Unlike the click methods above, this sends through trackEvent rather than
     * ClickHandler.onBasicClick.
     */
    public void logEventDirect(String action, String source, String experiment_number, String total_amount, String role) {
        getEventLogger().trackEvent(action, source, "", experiment_number, total_amount, role, "", "");
    }

    /**
     * Bypasses FlightsAnalyticsTracker and fills ClickEventBuilder directly, which lets it set the
     * experiment number and content fields by name.
     */
    public void logCustomEvent(String action, String source, String desc1, String desc2, String desc3, String experimentNumber, String eventParams) {
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder()
                .setEventDesc(action)
                .setScreen(source)
                .setDesc1(desc1)
                .setDesc2(desc2)
                .setDesc3(desc3)
                .setExperimentNo(experimentNumber)
                .setContent(eventParams);
        tracker.onBasicClick(builder);
    }
}
