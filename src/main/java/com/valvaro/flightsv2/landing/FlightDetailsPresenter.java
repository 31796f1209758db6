/*
 * Loads and tracks the details of a chosen flight. The constructor attaches the view and keeps the
 * search request; fetchData turns that request into query parameters, asks the tracker to fetch
 * FlightDetails and applies main-thread schedulers. The loaded result is stored through
 * setDetails, and the partner tracking methods read it, so it must be set first. selectPartner
 * rewrites the request's company and prices, so the next fetchData queries the chosen partner.
 */
package com.valvaro.flightsv2.landing;

import android.support.annotation.Nullable;

import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.flightsv2.analytics.FlightDetailsTracker;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.AirlinePartner;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.model.FlightDetailsSearchRequest;
import com.valvaro.flightsv2.model.FlightFareDetails;
import com.valvaro.flightsv2.model.OneWayFlightDetails;
import com.valvaro.flightsv2.mvp.view.FlightDetailsView;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.HashMap;
import java.util.Map;

public class FlightDetailsPresenter extends LcePresenter<FlightDetailsView, FlightDetails>{

    private FlightDetailsTracker analytics;
    private final String TAG = FlightDetailsPresenter.class.getSimpleName();
    private FlightDetails details;
    private FlightDetailsSearchRequest request;

    public FlightDetailsPresenter(FlightDetailsView view,FlightDetailsTracker analytics,FlightDetailsSearchRequest request){
        this.analytics = analytics;
        attachView(view);
        this.request = request;
    }

    public void setDetails(FlightDetails details){
        this.details = details;
    }

    public FlightDetails getDetails() {
        return details;
    }
    /**
     * A null request yields an empty map. Return segment and price are added only when both are
     * non-blank, so a one-way search sends just the three onward keys. companyId and onwardPrice
     * go through String.valueOf, so a null value is sent as the text null rather than left out.
     */
    private Map<String, String> buildSearchParams(@Nullable FlightDetailsSearchRequest request) {
        Map<String, String> searchMap = new HashMap<>();
        if (request!=null) {
            searchMap.put("onward_segment_id", request.onwardSegmentId);
            searchMap.put("company_id", String.valueOf(request.companyId));
            searchMap.put("onward_price", String.valueOf(request.onwardPrice));
            if (!StringUtils.isBlank(request.returnPrice) && !StringUtils.isBlank(request.returnSegmentId)) {
                searchMap.put("return_segment_id", request.returnSegmentId);
                searchMap.put("return_price", request.returnPrice);
            }
        }
        return searchMap;
    }

    @Override
    public rx.Observable<FlightDetails> fetchData() {
        // Rebuilt from the current request on every call, so changes made by selectPartner apply
        // to the next fetch.
        Map<String, String> searchMap = buildSearchParams(request);
        rx.Observable<FlightDetails> observable = analytics.fetchFlightDetails(searchMap);
        return ObservableSchedulers.applyMainThreadSchedulers(observable);
    }

    @Override
    public rx.Observable<FlightDetails> fetchCachedData() {
        return null;
    }

    public rx.Observable<Boolean> detailsObservable(FlightDetails dataSource) {
        return null;
    }

    @Override
    public boolean isEmpty(FlightDetails data) {
        return isDetailsEmpty(data);
    }

    @Override
    public rx.Observable<Boolean> saveData(FlightDetails data) {
        return detailsObservable(data);
    }

    /**
     * Empty means null, or no error together with a missing onward flight or a missing fare; a
     * response that carries an error therefore counts as non-empty.
     */
    public boolean isDetailsEmpty(FlightDetails data){
        return (StringUtils.isNull(data)|| ( StringUtils.isNull(data.error)  && (StringUtils.isNull(data.onwardFlightDetails) ||
                StringUtils.isNull(data.fare))));
    }

    public void setFare(FlightFareDetails fareDetails){
        details.fare = fareDetails;
    }

    /**
     * Sends one analytics event. Segment data comes from the request; airports, cabin, dates,
     * passengers and fare are added only for the parts of the stored details that exist, so it
     * also runs before details are set. Timestamps are formatted as year-month-day, and the error
     * flag and text are added last.
     */
    public void trackDetailsShown(boolean isError,String error) {
        Logger.log(TAG, "SmartTriggerEvent:EventName:flights_details_page_shown");
        SmartTriggerEvent.Builder builder = SmartTriggerEvent.newBuilder("flights_details_page_shown", 1);
        FlightUtils.trackSegments(builder, request);
        if(StringUtils.isNotNull(details)) {
            if(StringUtils.isNotNull(details.onwardFlightDetails)) {
                OneWayFlightDetails onwardFlightDetails = details.onwardFlightDetails;
                FlightUtils.trackAirports(builder, onwardFlightDetails.src, onwardFlightDetails.des);
                FlightUtils.trackCabin(builder, onwardFlightDetails.cabin);
                FlightUtils.trackDepartDate(builder, AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD,
                        onwardFlightDetails.departureTimestamp));
            }
            if(StringUtils.isNotNull(details.travellers)) {
                FlightUtils.trackPassengers(builder, details.travellers.adultCount, details.travellers.childCount,
                        details.travellers.infantCount);
            }
            if(StringUtils.isNotNull(details.returnFlightDetails)) {
                FlightUtils.trackReturnDate(builder, AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD,
                        details.returnFlightDetails.departureTimestamp));
            }
            if(StringUtils.isNotNull(details.fare)) {
                FlightUtils.trackFare(builder, details.fare);
            }
        }
        FlightUtils.trackError(builder,isError,error);
        builder.build().send();
    }


    /**
     * The request changes only if companyId is non-blank and the fare chain down to the onward
     * totalFare exists. The return price is replaced only when a return total exists, so otherwise
     * an earlier return price is kept. Totals become text by string concatenation.
     */
    public void selectPartner(AirlinePartner selected) {
        if(!StringUtils.isBlank(selected.companyId) && StringUtils.isNotNull(selected.fare) && StringUtils.isNotNull(selected.fare.onwardFareDetails)
                && StringUtils.isNotNull(selected.fare.onwardFareDetails.totalFare)) {
            request.companyId = selected.companyId;
            request.onwardPrice = ""+ selected.fare.onwardFareDetails.totalFare;
            if (StringUtils.isNotNull(selected.fare.returnFareDetails)
                    && StringUtils.isNotNull(selected.fare.returnFareDetails.totalFare)) {
                request.returnPrice = selected.fare.returnFareDetails.totalFare + "";
            }
        }
    }

    /**
     * Compares the ids ignoring case and surrounding spaces; both ids must be non-null.
     */
    public boolean isPartnerChanged(AirlinePartner partnerFare) {
        return !partnerFare.companyId.trim().equalsIgnoreCase(request.companyId.trim());
    }

    public void trackPartnerClick(String ui,String eventName){
        AirlinePartner cheapest = FlightUtils.findSelectedPartner(details.partners);
        trackPartner(ui,eventName,cheapest);
    }

    /**
     * Logs name, final payable fare, a one-based position in the partner list and the list size; a
     * partner not in the list gets position 0, since indexOf returns -1.
     */
    public void trackPartner(String ui,String eventName,AirlinePartner cheapest){
        analytics.logCustomEvent(ui, eventName,
                cheapest.name,
                cheapest.fare.finalPayableValue + "",
                (details.partners.indexOf(cheapest) + 1)+"",
                details.partners.size()+"",
                buildTrackingLabel());
    }

    /**
     * Joins nine space-separated fields: onward airline codes, return airline codes, source and
     * destination codes, cabin type, international flag, depart date, return date and round-trip
     * flag. Blank return codes or return date become NA, so a one-way trip shows NA in the second
     * and eighth fields.
     */
    private String buildTrackingLabel() {
        String returnDate = details.getReturnDateYYYYMMDD();
        String returnAirlines = details.getReturnAirlinesCodes();
        StringBuilder builder = new StringBuilder();
        builder.append(details.getOnwardAirlinesCodes()).append(" ").append(StringUtils.isBlank(returnAirlines) ? "NA" : returnAirlines).
                append(" ").append(details.onwardFlightDetails.src.code).append(" ").append(details.onwardFlightDetails.des.code).
                append(" ").append(details.getCabinType()).append(" ").append(details.isInternational).append(" ").
                append(details.getDepartDateYYYYMMDD()).append(" ").append(!StringUtils.isBlank(returnDate) ? returnDate : "NA").append(" ").
                append(details.isRoundTrip());
        return builder.toString();
    }
}
