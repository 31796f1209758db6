/*
 * Carries one ifsc string, sent under the JSON key ifsc.
 */
package com.valvaro.bullion.model.request;

import com.google.gson.annotations.SerializedName;

public class BullionIfscRequest {
  @SerializedName("ifsc")
  public String ifsc;
}
