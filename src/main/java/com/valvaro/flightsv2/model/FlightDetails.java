/*
 * Holds onward and return OneWayFlightDetails together with fare, traveller counts, partners,
 * passenger entries, segment ids, GST info and an error object. Gson fills the fields from the
 * JSON keys named in @SerializedName, and @Parcel lets FlightDetails$$Parcelable carry the
 * instance through Android parcels. The getters walk the nested objects to pull out single values
 * such as airport codes, dates, stops and fare sums; most return null when any link in the chain
 * is missing.
 */
package com.valvaro.flightsv2.model;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightDetails implements Serializable {


    /**
     * The JSON key "onward" maps to this field; Gson reads keys from the annotations, not from the
     * Java field names.
     */
    @SerializedName("onward")
    public OneWayFlightDetails onwardFlightDetails;

    @SerializedName("return")
    public OneWayFlightDetails returnFlightDetails;

    @SerializedName("fare")
    public FlightFareDetails fare;

    @SerializedName("travellers")
    public TravellersCountData travellers;

    @SerializedName("partners")
    public List<AirlinePartner> partners;

    @SerializedName("is_international")
    public int isInternational;

    @SerializedName("passenger_details")
    public List<PassengerDetails> passengerDetails;

    @SerializedName("onward_segment_id")
    public String onwardSegmentId;

    @SerializedName("return_segment_id")
    public String returnSegmentId;

    @SerializedName("gst")
    public FlightsGSTInfoModel gst;

    @SerializedName("error")
    public FlightError error;

    public String getSourceAirportCode() {
        // Returns null if either the onward journey or its src airport is missing; the destination
        // getter below follows the same pattern with des.
        return onwardFlightDetails != null && onwardFlightDetails.src != null ? onwardFlightDetails.src.code : null;
    }

    public String getDestinationAirportCode() {
        return onwardFlightDetails != null && onwardFlightDetails.des != null ? onwardFlightDetails.des.code : null;
    }

    public String getOnwardJourneyDate() {
        return onwardFlightDetails == null ? null : onwardFlightDetails.departureDate;
    }

    public String getReturnJourneyDate() {
        return returnFlightDetails == null ? null : returnFlightDetails.departureDate;
    }

    public String getOnwardJourneyFirstAirlineCode() {
        // Uses only the first leg. Example: legs of two flights with airline codes A then B give
        // A; an empty list or a first leg without an airline gives null.
        return onwardFlightDetails != null && onwardFlightDetails.legs != null && onwardFlightDetails.legs.size() != 0 &&
                onwardFlightDetails.legs.get(0).airline != null ? onwardFlightDetails.legs.get(0).airline.code : null;
    }

    public String getReturnJourneyFirstAirlineCode() {
        return returnFlightDetails != null && returnFlightDetails.legs != null && returnFlightDetails.legs.size() != 0 &&
                returnFlightDetails.legs.get(0).airline != null ? returnFlightDetails.legs.get(0).airline.code : null;
    }

    public String getOnwardJourneyStops() {
        return onwardFlightDetails == null ? null : onwardFlightDetails.stops;
    }

    public String getReturnJourneyStops() {
        return returnFlightDetails == null ? null : returnFlightDetails.stops;
    }

    public String getFinalPayable() {
        // String concatenation turns a null finalPayableValue into the text "null", while a
        // missing fare gives a real null.
        return fare == null ? null : fare.finalPayableValue + "";
    }

    /**
     * Sums onward and return basic fares. Example: onward 4000 and return 3500 give "7500"; with
     * no return basic fare the result is "4000". A missing onward fare gives null even when the
     * return fare is set, and an int sum past Integer.MAX_VALUE wraps around.
     */
    public String getTotalBaseFare() {
        String baseFare = null;
        if (fare != null && fare.onwardFareDetails != null && fare.onwardFareDetails.basicFare != null) {
            int baseFareInt = fare.onwardFareDetails.basicFare;
            if (fare.returnFareDetails != null && fare.returnFareDetails.basicFare != null) {
                baseFareInt = baseFareInt + fare.returnFareDetails.basicFare;
                baseFare = baseFareInt + "";
            } else {
                baseFare = baseFareInt + "";
            }
        }
        return baseFare;
    }

    /**
     * Same rule as getTotalBaseFare, applied to tax: onward tax 600 plus return tax 550 give
     * "1150", and without an onward tax the result is null.
     */
    public String getTotalTaxes() {
        String taxes = null;
        if (fare != null && fare.onwardFareDetails != null && fare.onwardFareDetails.tax != null) {
            int taxInt = fare.onwardFareDetails.tax;
            if (fare.returnFareDetails != null && fare.returnFareDetails.tax != null) {
                taxInt = taxInt + fare.returnFareDetails.tax;
                taxes = taxInt + "";
            } else {
                taxes = taxInt + "";
            }
        }
        return taxes;
    }

    public String getCabinType() {
        return onwardFlightDetails == null ? null : onwardFlightDetails.cabin;
    }

    public String getDepartDateYYYYMMDD(){
        // Needs onwardFlightDetails to be non-null; it passes the onward departureTimestamp to
        // AppUtils.formatDate with the YYYY_MM_DD pattern.
        return AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD,onwardFlightDetails.departureTimestamp);
    }

    public String getReturnDateYYYYMMDD(){
        // Falls back to the text "NA" rather than null when
        // StringUtils.isNotNull(returnFlightDetails) is false.
        return StringUtils.isNotNull(returnFlightDetails) ? AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD,returnFlightDetails.departureTimestamp): "NA";
    }

    public int isRoundTrip(){
        // Returns 1 or 0 rather than a boolean, decided by StringUtils.isNotNull on the return
        // journey.
        return StringUtils.isNotNull(returnFlightDetails) ? 1 : 0;
    }

    public String getOnwardAirlinesCodes(){
        return onwardFlightDetails.getAirlineCodes();
    }

    public String getReturnAirlinesCodes(){
        // Gives an empty string, not null, when the return-journey check fails.
        return StringUtils.isNotNull(returnFlightDetails) ? returnFlightDetails.getAirlineCodes() : "";
    }

    @Parcel
    public static class PassengerDetails implements Serializable {
        @SerializedName("pax_type")
        public String paxType;

        @SerializedName("name")
        public String name;
    }
}
