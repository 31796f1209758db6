/*
 * Listing entry that adds a minimum seat price, bus and seat counts, an operator's logo URL, name
 * and id, a click position and a transition name to BusListingData, mapped from JSON by Gson.
 */
package com.valvaro.bus.mvp.model.listing;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BusListingRtcMetaData extends BusListingData {

  @SerializedName("minPrice")
  public double minSeatPrice;

  @SerializedName("buses")
  public int busCount;

  @SerializedName("seats")
  public int seatCount;

  @SerializedName("logoUrl")
  public String rtcLogoUrl;

  @SerializedName("operatorName")
  public String rtcOperatorName;

  @SerializedName("operatorId")
  public String rtcOperatorId;

  @SerializedName("clickPosition")
  public int position;

  @SerializedName("transitionName")
  public String transitionName;
}
