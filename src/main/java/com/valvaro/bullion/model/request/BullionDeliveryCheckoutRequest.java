/*
 * Request body for a bullion delivery checkout: a product id, an address id and a delivery address
 * object, plus checkout fields inherited from BullionCheckoutRequestBase, named for Gson and
 * parceled by Parceler.
 */
package com.valvaro.bullion.model.request;

import com.google.gson.annotations.SerializedName;
import com.valvaro.bullion.model.BullionDeliveryAddressModel;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BullionDeliveryCheckoutRequest extends BullionCheckoutRequestBase {
  @SerializedName("ext_product_id")
  public String productId;

  @SerializedName("address_id")
  public String addressId;

  @SerializedName("delivery_address")
  public BullionDeliveryAddressModel deliveryAddressModel;

  @ParcelConstructor
  public BullionDeliveryCheckoutRequest() {
    // empty constructor with annotation.
  }

}
