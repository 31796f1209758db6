/*
 * Holds one viewType int, filled from the JSON key "viewType" and parcelable.
 */
package com.valvaro.bus.mvp.model.cancellation;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BusCancellationBaseListModel {

    @SerializedName("viewType")
    public int viewType;

}
