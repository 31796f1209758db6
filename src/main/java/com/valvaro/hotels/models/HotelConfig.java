/*
 * Holds hotel search settings that Gson maps from the JSON keys room, ddiff and display; the
 * nested RoomGuestDetails takes its room and adult values from mra, dr and da.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelConfig
{

  @SerializedName("room")
  public RoomGuestDetails room;

  /**
   * Primitive, so a missing ddiff key leaves the default 0.
   */
  @SerializedName("ddiff")
  public int dayDiff;

  @SerializedName("display")
  public List<String> displayItems;

  @Parcel
  public static class RoomGuestDetails
  {

    @SerializedName("mra")
    public int maxRoomsAllowed;
    @SerializedName("dr")
    public int defaultRooms;
    @SerializedName("da")
    public int defaultAdults;

    public RoomGuestDetails() {
    }
  }

  public HotelConfig() {
  }

  
}
