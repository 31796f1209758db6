/*
 * Top-level grid entry as Gson maps it: the JSON type string and the data object holding the grid.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2GridModelWrapper {

    @SerializedName( "type" ) public String gridType;
    @SerializedName( "data" ) public HomeServicesV2GridDataModel gridData;
}
