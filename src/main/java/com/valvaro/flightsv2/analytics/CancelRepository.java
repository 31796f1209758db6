/*
 * Wraps the flights API calls used to cancel a booking and sends cancellation analytics events.
 * Each fetch or request method returns the API's Observable with NetworkModule's error transformer
 * applied, so callers subscribe and handle failures in one shape. A cancellation is started with
 * requestCancellation, and its progress is read back with fetchCancelStatus, which sends the
 * request id as text. The track methods forward to the injected FlightsAnalyticsTracker. Most of
 * them fix the second slot to flights_cancel and fill unused slots with empty strings.
 */
package com.valvaro.flightsv2.analytics;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.log.Logger;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.model.FlightsCancelModesModel;
import com.valvaro.flightsv2.model.FlightsCancelPassengerDetailsResponse;
import com.valvaro.flightsv2.model.FlightsCancelRequestModel;
import com.valvaro.flightsv2.model.FlightsCancelStatus;
import com.valvaro.flightsv2.model.FlightsTicketCancelModel;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.network.FlightsApi;

import java.util.List;
import java.util.Map;

import rx.Observable;
import in.garmefen.rx.scheduler.SchedulerProvider;

public class CancelRepository {
    private final FlightsApi api;
    private final Logger oldAnalyticsLogger;
    private final FlightsAnalyticsTracker newAnalyticsLogger;
    private final SchedulerProvider garmeFenLogger;

    public CancelRepository(FlightsApi api, Logger oldAnalyticsLogger, FlightsAnalyticsTracker newAnalyticsLogger, SchedulerProvider garmeFenLogger) {
        this.api = api;
        this.newAnalyticsLogger = newAnalyticsLogger;
        this.oldAnalyticsLogger = oldAnalyticsLogger;
        this.garmeFenLogger = garmeFenLogger;
    }

    public Observable<FlightsCancelPassengerDetailsResponse> fetchCancelPassengers(String bookingId) {
        return api.getCancelPassengers(bookingId)
                .compose(NetworkModule.errorTransformer());
    }

    public Observable<FlightsCancelModesModel> requestCancelModes(String bookingId, List<Integer> cancelPassengerIds, List<Integer> wholeTicketPassengerIds) {
        // FlightUtils.buildPassengerIdParams merges both id lists into one parameter map, which
        // the API call receives alongside the booking id.
        Map<String, String> passengersIds = FlightUtils.buildPassengerIdParams(cancelPassengerIds, wholeTicketPassengerIds);
        return api.getCancelDetails(bookingId, passengersIds)
                .compose(NetworkModule.errorTransformer());
    }

    public Observable<FlightsTicketCancelModel> fetchCancelTicket(String bookingId) {
        return api.getManualCancelDetails(bookingId)
                .compose(NetworkModule.errorTransformer());
    }

    public void trackCancelEvent(String extra, String context2, String data, String incomingData) {
        newAnalyticsLogger.trackEvent(extra, "flights_cancel", "", context2, data, incomingData, "", "");
    }

    public Observable<FlightsCancelStatus> requestCancellation(FlightsCancelRequestModel flightCancelRequestModel) {
        return api.requestCancellation(flightCancelRequestModel)
                .compose(NetworkModule.errorTransformer());
    }

    public Observable<FlightsCancelStatus> fetchCancelStatus(int requestId) {
        // The request id is sent as its decimal text, so 42 becomes "42". Each call makes one
        // request; any repeated polling is up to the caller.
        return api.pollCancellation(String.valueOf(requestId))
                .compose(NetworkModule.errorTransformer());
    }

    public void trackCancelTap(String extra, String context2, String incomingData, String gaAction2) {
        newAnalyticsLogger.trackEvent(extra, "flights_cancel", "", context2, incomingData, gaAction2, "", "");
    }

    public void trackCancelView(String context, String category, String incomingData, String extra3) {
        newAnalyticsLogger.trackEvent(context, "flights_cancel", "", category, incomingData, extra3, "", "");
    }

    public void trackCancelDetail(String aClass, String context2, String source, String extra, String numOfCards) {
        newAnalyticsLogger.trackEvent(aClass, "flights_cancel", "", context2, source, extra, numOfCards, "");
    }

    public void trackCancelReason(String aClass, String context2, String anObject, String value, String typedText) {
        // Each value is appended to an empty string, so a null argument reaches the tracker as the
        // text null rather than a null reference.
        newAnalyticsLogger.trackEvent(aClass, "flights_cancel", "", "" + anObject, "" + value, "" + typedText, "", "");
    }

    public void trackCancelStage(String aClass, String extra, String extra2, String value2, String value3) {
        // Unlike the other track methods here, the category slot comes from the caller's extra
        // argument instead of being fixed to flights_cancel.
        newAnalyticsLogger.trackEvent(aClass, extra, "", extra2, value2, value3, "", "");
    }
}
