/*
 * Request body for saving a name and email against an order code, with each field mapped to its
 * annotated JSON key. Parceler rebuilds it through the annotated constructor, so that
 * constructor's argument order matters.
 */
package com.valvaro.bullion.model.request;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BullionSaveUserDetailsRequest {
  @SerializedName("order_code_id")
  public String orderCodeId;

  @SerializedName("name")
  public String userName;

  @SerializedName("email")
  public String userEmail;

  @ParcelConstructor
  public BullionSaveUserDetailsRequest(String orderCodeId, String userName, String userEmail) {
    this.orderCodeId = orderCodeId;
    this.userName = userName;
    this.userEmail = userEmail;
  }
}
