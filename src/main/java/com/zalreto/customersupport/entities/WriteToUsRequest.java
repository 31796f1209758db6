/*
 * Request body for a write-to-us submission; Gson serializes its six string fields under their own
 * names, and callers fill the public fields after construction.
 */
package com.zalreto.customersupport.entities;

import com.google.gson.annotations.SerializedName;

public class WriteToUsRequest {

  @SerializedName("faqId")
  public String faqId;

  @SerializedName("transactionId")
  public String transactionId;

  @SerializedName("description")
  public String description;

  @SerializedName("issueId")
  public String issueId;

  @SerializedName("orderId")
  public String orderId;

  @SerializedName("email")
  public String email;

  public WriteToUsRequest() {
    super();
  }
}
