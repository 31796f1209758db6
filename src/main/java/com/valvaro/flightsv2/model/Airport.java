/*
 * Holds an airport's code, city, name and country code, mapped from JSON by Gson and parcelable
 * via Parceler. The shorter constructors chain to the four-argument one, filling missing values
 * with null, and clone makes a shallow copy.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class Airport implements Serializable, Cloneable {

    @SerializedName ( "code" ) public String code;

    @SerializedName ( "city" ) public String city;

    @SerializedName ( "name" ) public String name;

    @SerializedName ( "country_code" ) public String countryCode;

    public Airport() {
        // default constructor
    }

    public Airport(String code, String city) {

        this(code, city, null);
    }

    public Airport(String code, String city, String countryCode) {

        // name is passed as null here, so countryCode lands in the fourth argument.
        this(code, city, null, countryCode);
    }

    public Airport(String code, String city, String name, String countryCode) {
        this.code = code;
        this.city = city;
        this.name = name;
        this.countryCode = countryCode;
    }

    @Override
    protected Airport clone() throws CloneNotSupportedException {
        return (Airport) super.clone();
    }
}
