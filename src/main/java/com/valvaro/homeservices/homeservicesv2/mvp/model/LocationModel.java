/*
 * Holds a latitude and longitude pair, mapped by Gson from same-named JSON keys.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class LocationModel {
  @SerializedName("latitude") public double latitude;
  @SerializedName("longitude") public double longitude;
}
