/*
 * Counts of adults, children and infants, mapped from snake_case JSON keys by Gson and usable
 * through Parceler and Java serialisation.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class TravellersCountData implements Serializable {


    @SerializedName(value = "child_count")
    public int childCount;

    @SerializedName(value = "infant_count")
    public int infantCount;

    @SerializedName(value = "adult_count")
    public int adultCount;


    /**
     * Plain sum of the three counts: 2 adults, 1 child and 1 infant give 4.
     */
    public int getTravellersCount() {
        return adultCount + childCount + infantCount;
    }
}
