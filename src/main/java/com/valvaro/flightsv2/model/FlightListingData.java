/*
 * Holds one flight listing response: onward and return flight pages, discounts, icon mapping,
 * partner priority, an international flag and an optional error, with JSON keys set by
 * SerializedName.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightListingData {

    /**
     * The JSON key is return, a Java keyword, so the field needs a different name.
     */
    @SerializedName("return")
    public FlightsData returnFlights;

    @SerializedName("discount")
    public FlightsDiscountData flightsDiscountData;

    @SerializedName("icon_mapping")
    public HashMap<String, String> iconMapping;


    @SerializedName("is_international")
    public Integer isInterNational;

    @SerializedName("onward")
    public FlightsData onwardFlights;

    @SerializedName("partner_priority")
    public List<Integer> partnerPriority;

    @SerializedName("error")
    public FlightError error;

}
