/*
 * Wraps an order code id, which Gson sends under order_code_id; the constructor sets it.
 */
package com.valvaro.bullion.model.request;

import com.google.gson.annotations.SerializedName;

import org.parceler.ParcelConstructor;

public class BullionOrderCodeRequest {
  @SerializedName("order_code_id")
  public String orderCodeId;

  @ParcelConstructor
  public BullionOrderCodeRequest(String orderCodeId) {
    this.orderCodeId = orderCodeId;
  }
}
