/*
 * Checkout fields shared by bullion buy requests, each mapped to a snake_case JSON key by Gson and
 * marked for Parceler.
 */
package com.valvaro.bullion.model.request;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * This is the base class for bullion checkout request
 */
@Parcel
public class BullionCheckoutRequestBase {

  @SerializedName("item_quantity")
  public String itemQuantity;

  @SerializedName("txn_type")
  public String txnType;

  @SerializedName("item_type")
  public String itemType;

  /**
   * The only nullable number here; every other field is a String.
   */
  @SerializedName("vendor_source")
  public Integer vendor;

  @SerializedName("order_code_id")
  public String orderCodeId;

  @SerializedName("purity_type")
  public String purity;

  @SerializedName("item_weight")
  public String itemWeight;

  @SerializedName("item_quantity_unit")
  public String itemQuantityUnit;

}
