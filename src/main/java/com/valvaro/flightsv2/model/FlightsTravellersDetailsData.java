/*
 * Holds a travellers-details response from Gson: the traveller list under the key data, contact
 * mobile and email, int passport and GST values, and an optional error. It is parcelable through
 * Parceler.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightsTravellersDetailsData {
    @SerializedName("communication_mobile") public String communicationMobile;
    @SerializedName("data") public List<FlightTravellerDetails> travellerDetailsList;
    @SerializedName("is_passport_required") public int isPassPortRequired;
    @SerializedName("is_gst_enabled") public int isGstEnabled;
    @SerializedName("error") public FlightError error;
    @SerializedName("communication_email") public String communicationEmail;
}
