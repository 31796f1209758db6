/*
 * Request body carrying one category id, mapped by Gson and made parcelable by Parceler.
 */
package com.zalreto.bottomsheet.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class TravellerRequestModel {

    @SerializedName("categoryId")
    public int categoryId;
}
