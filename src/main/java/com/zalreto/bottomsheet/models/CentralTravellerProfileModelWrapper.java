/*
 * Holds an optional errorType code and a list of profile models. Gson maps the JSON keys
 * "errorType" and "list" onto them, and @Parcel lets Parceler pass the holder through a Parcel.
 */
package com.zalreto.bottomsheet.models;

import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CentralTravellerProfileModelWrapper {

    @SerializedName("errorType")
    public Integer errorType;

    @SerializedName("list")
    public List<CentralTravellerProfileModel> list;

}
