/*
 * Holds a booking summary that Gson maps from the JSON keys data, title and type;
 * HotelBookingMetadata$$Parcelable reads and writes these public fields directly.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelBookingMetadata
{

  @SerializedName("data")
  public List<HotelBookingDetail> data;
  @SerializedName("title")
  public String title;
  @SerializedName("type")
  public Integer type;

  public HotelBookingMetadata() {
  }

}
