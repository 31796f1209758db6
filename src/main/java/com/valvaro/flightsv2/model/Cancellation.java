/*
 * Holds cancellation charges and notes; Gson maps the JSON keys, and Cancellation$$Parcelable
 * moves it through Android Parcels.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Cancellation implements Serializable {
    @SerializedName("charges")
    public List<Charges> charges;

    @SerializedName("notes")
    public Notes notes;
}
