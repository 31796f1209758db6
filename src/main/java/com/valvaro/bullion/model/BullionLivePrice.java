/*
 * Live price data mapped from JSON by Gson; amounts and values arrive as strings, so any
 * arithmetic needs parsing first.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

/**
 * Bullion live price model class
 */
public class BullionLivePrice {

  @SerializedName("item_type")
  public String itemType;

  @SerializedName("locker_amount")
  public String lockerAmount;

  @SerializedName("live_price")
  public String livePrice;

  /**
   * Gson matches keys by exact case, so the JSON must spell this one is_Valid.
   */
  @SerializedName("is_Valid")
  public boolean isValid;

  @SerializedName("live_price_subtext")
  public String livePriceSubtext;

  @SerializedName("to_unit")
  public String toUnit;

  @SerializedName("to_value")
  public String toValue;
  
}
