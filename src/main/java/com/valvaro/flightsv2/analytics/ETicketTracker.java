/*
 * Loads e-ticket booking details and reports e-ticket analytics. fetchETicket returns the API's
 * Observable with NetworkModule's error transformer applied. trackETicketView collects the
 * transaction id, round-trip flag, onward departure date and first-leg traveller count, using
 * defaults for missing parts, then sends them through sendETicketEvent. The other model-based
 * track methods read the same fields directly, so they need the whole path through the model to be
 * present. All events go through the injected FlightsAnalyticsTracker.
 */
package com.valvaro.flightsv2.analytics;

import android.support.annotation.NonNull;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.log.Logger;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;
import com.valvaro.flightsv2.model.FlightETicketModel;
import com.valvaro.flightsv2.model.Leg;
import com.valvaro.flightsv2.network.FlightsApi;

import java.util.List;

import rx.Observable;

@dagger.Module
@javax.inject.Singleton
public class ETicketTracker {
    private Logger analyticsLogger;
    private FlightsApi api;
    private FlightsAnalyticsTracker eventLogger;


    public ETicketTracker(FlightsApi api, Logger analyticsLogger, FlightsAnalyticsTracker eventLogger) {
        this.analyticsLogger = analyticsLogger;
        this.api = api;
        this.eventLogger = eventLogger;
    }

    public Logger getAnalyticsLogger() {
        return analyticsLogger;
    }

    public Observable<FlightETicketModel> fetchETicket(String url) {
        return api.getBookingDetails(url)
            .compose(NetworkModule.errorTransformer());
    }

    public void trackETicketView(String ticketId, @NonNull FlightETicketModel eTicketModel, String status) {
        // These defaults are used when the model or a nested part is missing: empty strings and
        // zero counts, so a partial model still produces an event.
        String transactionId = "";
        int isRoundTrip = 0;
        String departDate = "";
        int travellerCount = 0;
        if (eTicketModel != null && eTicketModel.flightDetails != null) {
            transactionId = eTicketModel.transactionId;
            isRoundTrip = eTicketModel.flightDetails.isRoundTrip;

            if (eTicketModel.flightDetails.onwardFlightDetails != null) {
                // departureTimestamp is unboxed here, so it is only formatted when present; otherwise
                // the depart date stays empty.
                if (eTicketModel.flightDetails.onwardFlightDetails.departureTimestamp != null)
                    departDate = AppUtils.formatDateWithPattern(eTicketModel.flightDetails.onwardFlightDetails.departureTimestamp.longValue(), AppUtils.DatePattern.YYYY_MM_DD);
                List<Leg> legs = eTicketModel.flightDetails.onwardFlightDetails.legs;
                // Only the first onward leg's travellers are counted. A first leg with 2
                // travellers gives travellerCount 2, and an empty or absent leg list leaves it at
                // 0.
                if (legs != null && legs.size() > 0 && legs.get(0) != null && legs.get(0).travellers != null)
                    travellerCount = legs.get(0).travellers.size();
            }
        }
        // The round-trip flag and the count are sent as text: isRoundTrip 1 and 2 travellers
        // become "1" and "2".
        sendETicketEvent(ticketId, "flights_eticket", status, transactionId,
            String.valueOf(isRoundTrip), departDate, String.valueOf(travellerCount));
    }

    /**
     * Reorders its arguments for trackEvent: the depart date (extra1) goes into the third slot
     * ahead of the status and transaction id, and the traveller count (extra2) goes into the
     * seventh.
     */
    private void sendETicketEvent(String source, String gaCategory, String gaAction, String gaLabel, String extra, String extra1, String extra2) {
        eventLogger.trackEvent(source, gaCategory, extra1, gaAction, gaLabel, extra, extra2, "");
    }

    public void trackETicketStatus(String status, FlightETicketModel eTicketModel) {
        // Unlike trackETicketView, this reads flightDetails, onwardFlightDetails and the first
        // leg's travellers without checks. Each must be present and legs must be non-empty, or the
        // call throws. A null field value concatenated with "" is sent as the text null.
        eventLogger.trackEvent(status, "", eTicketModel.flightDetails.onwardFlightDetails.departureDate+"",
            eTicketModel.transactionId+"", eTicketModel.flightDetails.isRoundTrip+"",
            eTicketModel.ticketStatus+"", eTicketModel.flightDetails.onwardFlightDetails.legs.get(0).travellers.size()+"", "");
    }

    public void trackETicketAction(String source, @NonNull FlightETicketModel eTicketModel, String gaAction) {
        // Uses the same field layout as trackETicketStatus, with the caller's gaAction in the
        // sixth slot where that method puts the ticket status. The same non-null preconditions
        // apply.
        eventLogger.trackEvent(source, "", eTicketModel.flightDetails.onwardFlightDetails.departureDate+"",
            eTicketModel.transactionId+"", eTicketModel.flightDetails.isRoundTrip+"",
            gaAction+"", eTicketModel.flightDetails.onwardFlightDetails.legs.get(0).travellers.size()+"", "");
    }

    public void trackETicketCancel(String status, @NonNull FlightETicketModel eTicketModel) {
        // Sends the same fields with an empty sixth slot; the same preconditions apply.
        eventLogger.trackEvent(status, "", eTicketModel.flightDetails.onwardFlightDetails.departureDate+"",
            eTicketModel.transactionId+"", eTicketModel.flightDetails.isRoundTrip+"",
             "", eTicketModel.flightDetails.onwardFlightDetails.legs.get(0).travellers.size()+"", "");
    }

    public void trackETicketEvent(String source, String extra, String action, String pnrNo, String extra2) {
        eventLogger.trackEvent(source, extra, "", action, pnrNo, extra2, "", "");
    }
}
