/*
 * Holds one pricing rule as strings: quantity, discount, value, base price and an inspection
 * message, mapped by Gson from JSON.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PriceRuleModel {
  @SerializedName("quantity") public String quantity;
  /**
   * The JSON key is "inspectionMsg" while the field name differs, so renaming the field does not
   * affect JSON parsing.
   */
  @SerializedName("inspectionMsg") public String productOnInspectionMessage;
  @SerializedName("discount") public String discount;
  @SerializedName("value") public String value;
  @SerializedName("basePrice") public String basePrice;
}
