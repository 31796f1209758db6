/*
 * Gson sends companyId as vendor_source and productId as ext_product_id, and the @Parcel
 * annotation lets the request be parceled.
 */
package com.valvaro.bullion.model.request;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BullionProductDetailRequest {
  @SerializedName("vendor_source")
  public String companyId;

  @SerializedName("ext_product_id")
  public String productId;
}
