/*
 * Holds the fields for starting a flight booking. Gson maps them to JSON keys through
 * SerializedName, and Parceler parcels them. getTotalPrice parses and adds the onward and optional
 * return price strings, and TravellerIds groups three optional lists of integer ids.
 */
package com.valvaro.flightsv2.model;

import android.text.TextUtils;

import com.zalreto.utilities.Logger;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/** Model holding the data used to initiate a flight booking */
@Parcel
public class FlightInitBookingModel {

    @SerializedName("company_id")
    public String companyId;

    @SerializedName("traveller_ids")
    public TravellerIds travellerIds;

    @SerializedName("mobile")
    public String mobile;

    /**
     * Prices are stored as strings and turned into numbers only by getTotalPrice.
     */
    @SerializedName("onward_price")
    public String onwardPrice;

    @SerializedName("return_price")
    public String returnPrice;

    @SerializedName("onward_segment_id")
    public String onwardSegmentId;

    @SerializedName("return_segment_id")
    public String returnSegmentId;

    @SerializedName("gst")
    public FlightsGSTInfoModel gst;

    /**
     * A primitive double, so it reads 0.0 when never set or absent from the JSON Gson parses.
     */
    @SerializedName("lat")
    public double lat;

    @SerializedName("lon")
    public double lon;

    @SerializedName("email")
    public String email;

    /**
     * Returns onwardPrice plus returnPrice, or -1 on failure. For example, "1200" and "800" give
     * 2000, and "1200" with an empty or null returnPrice gives 1200. A null or non-numeric
     * onwardPrice, or a non-numeric returnPrice, makes Integer.valueOf throw, which is logged and
     * yields -1.
     */
    public int getTotalPrice() {
        int total = -1;
        try {
            total = Integer.valueOf(onwardPrice);
            total += TextUtils.isEmpty(returnPrice) ? 0 : Integer.valueOf(returnPrice);
        } catch (Exception e) {
            Logger.log((Object) e);
            total = -1;
        }
        return total;
    }

    @Parcel
    public static class TravellerIds {
        /**
         * Defaults to null. The parcel wrappers keep null distinct from an empty list.
         */
        @SerializedName("adults")
        public List<Integer> adults = null;

        @SerializedName("children")
        public List<Integer> children = null;

        @SerializedName("infants")
        public List<Integer> infants = null;
    }
}
