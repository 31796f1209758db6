/*
 * Pairs a traveller profile with two ints, position and travellerNumber; Gson maps the JSON keys
 * and Parceler serialises it through TravellerResponseModelWrapper$$Parcelable.
 */
package com.zalreto.bottomsheet.models;

import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class TravellerResponseModelWrapper {

    @SerializedName("responseModel")
    public CentralTravellerProfileModel responseModel;

    @SerializedName("travellerNumber")
    public int travellerNumber;

    @SerializedName("position")
    public int position;
}
