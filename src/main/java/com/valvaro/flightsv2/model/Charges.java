/*
 * A key and value string pair that Gson fills from JSON keys of the same names.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class Charges implements Serializable {
    @SerializedName("value")
    public String value;

    @SerializedName("key")
    public String key;
}
