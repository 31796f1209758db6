/*
 * Holds baggage notes and a list of policies, mapped from JSON by Gson and parcelable via
 * Parceler.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BaggageInfo implements Serializable {

    @SerializedName ( "notes" ) public Notes notes;

    @SerializedName ( "policy" ) public List<Policy> policy;
}
