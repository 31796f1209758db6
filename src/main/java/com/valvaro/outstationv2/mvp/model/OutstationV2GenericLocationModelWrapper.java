/*
 * Holds the location entries that Gson fills from the JSON key "cities", parcelable through
 * Parceler.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OutstationV2GenericLocationModelWrapper {
    @SerializedName("cities")
    public List<OutstationV2GenericLocationModel> locationModelList;
}
