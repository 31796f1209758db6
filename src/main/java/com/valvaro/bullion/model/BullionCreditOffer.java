/*
 * Adds an info text and a ctaText, both mapped from JSON by Gson, to what it inherits from
 * OrderTimerGroup.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for Bullion Credit Offers
 *
 */
public class BullionCreditOffer extends OrderTimerGroup {


  private static final long serialVersionUID = -2017319364725931905L;


  @SerializedName("creditInfoText")
  public String creditInfoText;

  @SerializedName("ctaText")
  public String ctaText;
}
