/*
 * Booking detail model whose fields Gson fills from JSON through the @SerializedName keys, and
 * which carries @Parcel so the $$Parcelable wrappers can move it, its Cta entries and its
 * HotelBookedRoomData through Android Parcels. All fields are public and written and read directly
 * by those wrappers.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;
import com.valvaro.hotels.mvp.model.HotelAmenitiesData;
import com.valvaro.hotels.mvp.model.HotelPolicyData;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelOrderBookingDetail {

  /**
   * Several JSON keys differ from the field names: "fName" fills firstName, "lName" lastName,
   * "ext" imgType, "company" partnerType, "sTitle" salutation and "room" bookedRoomData.
   */
  @SerializedName("address") public String address;
  @SerializedName("bid") public String bid;
  @SerializedName("room") public HotelBookedRoomData bookedRoomData;
  /**
   * Numbers are boxed so an absent JSON value stays null; the wrapper writes each one as a -1 flag
   * when null or as 1 plus the value.
   */
  @SerializedName("cin") public Long cin;
  @SerializedName("cout") public Long cout;
  /**
   * Declared as ArrayList, while policies is a List; the wrapper's reader rebuilds both as
   * ArrayList.
   */
  @SerializedName("ctas") public ArrayList<Cta> ctas;
  @SerializedName("deviceType") public String deviceType;
  @SerializedName("dl") public String dl;
  @SerializedName("email") public String email;
  @SerializedName("fName") public String firstName;
  @SerializedName("guests") public Integer guests;
  @SerializedName("hotelTag") public String hotelTag;
  @SerializedName("img") public String img;
  @SerializedName("imgBaseUrl") public String imgBaseUrl;
  @SerializedName("ext") public String imgType;
  @SerializedName("lName") public String lastName;
  @SerializedName("lat") public Double lat;
  @SerializedName("lon") public Double lon;
  @SerializedName("partnerText") public String partnerText;
  @SerializedName("company") public Integer partnerType;
  @SerializedName("phone") public String phone;
  @SerializedName("policies") public List<String> policies;
  @SerializedName("policy") public HotelPolicyData policy;
  @SerializedName("rooms") public Integer rooms;
  @SerializedName("sTitle") public Integer salutation;
  @SerializedName("showCancel") public Integer showCancel;
  @SerializedName("subtitle") public String subtitle;
  @SerializedName("tid") public String tid;
  @SerializedName("title") public String title;

  @Parcel
  public static class Cta {

    /**
     * Filled from the JSON key "text", not "ctaLabel".
     */
    @SerializedName("text")
    public String ctaLabel;

    @SerializedName("deeplink")
    public String deeplink;

  }

  @Parcel
  public static class HotelBookedRoomData {

      /**
       * May be null or contain null elements; the wrapper's size marker and per-element markers
       * keep both cases across a Parcel.
       */
      @SerializedName("amenities")
      public List<HotelAmenitiesData> amenities;

      @SerializedName("bedType")
      public String bedType;

  }
}
