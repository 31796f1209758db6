/*
 * Holds search-box state as public fields: prior depart and return dates, temporary location data
 * and the user's search. Gson maps the fields by JSON key, and Parceler can parcel them.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class OutstationV2SearchBoxModel {

    @SerializedName("previousDepartDate")
    public Date previousDepartDate;

    @SerializedName("tempSearchBoxData")
    public OutstationV2TempSearchBoxData tempSearchBoxData;

    @SerializedName("searchModel")
    public OutstationV2UserSearchModel searchModel;

    @SerializedName("previousReturnDate")
    public Date previousReturnDate;
}
