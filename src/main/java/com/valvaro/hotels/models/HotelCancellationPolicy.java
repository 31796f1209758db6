/*
 * Describes a cancellation policy that Gson maps from the JSON keys url, isWv, data and text;
 * isWebView is an Integer, so it stays null when its key is absent.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HotelCancellationPolicy
{

  @SerializedName("url")
  public String url;
  @SerializedName("isWv")
  public Integer isWebView;
  @SerializedName("data")
  public String data;
  @SerializedName("text")
  public String text;

  public HotelCancellationPolicy() {
  }
}
