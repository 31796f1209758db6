/*
 * Pairs a source and a destination location as a route, read from the JSON keys "sourceCity" and
 * "destinationCity" and made parcelable by Parceler.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2SuggestedRouteModel {
    @SerializedName("destinationCity")
    public OutstationV2GenericLocationModel destinationModel;

    @SerializedName("sourceCity")
    public OutstationV2GenericLocationModel sourceModel;

}
