/*
 * Plain field holder for a bullion conversion call; Gson maps each public field to the snake_case
 * JSON key named in its annotation.
 */
package com.valvaro.bullion.model.request;

import com.google.gson.annotations.SerializedName;

public class BullionConversionRequest {
  @SerializedName("from_value")
  public float fromValue;

  @SerializedName("from_unit")
  public String fromUnit;

  @SerializedName("txn_type")
  public String txnType;

  @SerializedName("company_id")
  public int companyId;

  @SerializedName("item_type")
  public String itemType;
}
