/*
 * Describes one baggage policy entry as three strings whose JSON keys match the field names. Lists
 * of these sit in BaggageInfo.policy and are parcelled in the order checkin, cabin, key.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class Policy implements Serializable {

    @SerializedName("checkin")
    public String checkin;

    @SerializedName("cabin")
    public String cabin;

    @SerializedName("key")
    public String key;
}
