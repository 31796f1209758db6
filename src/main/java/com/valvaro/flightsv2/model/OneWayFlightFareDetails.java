/*
 * Holds a fare breakdown as three nullable Integers whose JSON keys match the field names. It can
 * be parcelled through Parceler and also copied with clone.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class OneWayFlightFareDetails implements Serializable, Cloneable{

    @SerializedName("totalFare")
    public Integer totalFare;

    @SerializedName("tax")
    public Integer tax;

    @SerializedName("basicFare")
    public Integer basicFare;

    @Override
    public OneWayFlightFareDetails clone() throws CloneNotSupportedException {
        return (OneWayFlightFareDetails)super.clone();
    }
}
