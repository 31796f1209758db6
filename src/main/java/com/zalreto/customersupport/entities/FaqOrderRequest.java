/*
 * Holds the FAQ id, order id and order type as strings, serialized by Gson under the same key
 * names for an answer lookup.
 */
package com.zalreto.customersupport.entities;

import com.google.gson.annotations.SerializedName;

public class FaqOrderRequest {

  public FaqOrderRequest(String faqId, String orderId, String orderType) {
    this.faqId = faqId;
    this.orderId = orderId;
    this.orderType = orderType;
  }

  @SerializedName("faqId")
  public String faqId;

  @SerializedName("orderId")
  public String orderId;

  @SerializedName("orderType")
  public String orderType;

}
