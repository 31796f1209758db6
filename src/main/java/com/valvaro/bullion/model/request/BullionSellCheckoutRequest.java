/*
 * Sell checkout request: the buy request's fields plus a remittance reference id, sent as
 * remittance_ref_id.
 */
package com.valvaro.bullion.model.request;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BullionSellCheckoutRequest extends BullionBuyCheckoutRequest {
  @SerializedName("remittance_ref_id")
  public String remittanceRefId;

  @ParcelConstructor
  public BullionSellCheckoutRequest() {

  }

  /**
   * Passes the item, vendor and pincode arguments to the buy request constructor; remittanceRefId
   * stays null when remittanceSpec is null.
   */
  public BullionSellCheckoutRequest(ItemSpec itemSpec, VendorOrderSpec vendorOrderSpec, RemittanceSpec remittanceSpec,
                                    String pincode) {
    super(itemSpec, vendorOrderSpec, pincode);
    if (null != remittanceSpec) {
      this.remittanceRefId = remittanceSpec.remittanceRefId;
    }
  }

  /**
   * Groups the remittance id for the four-argument constructor and can be parceled on its own.
   */
  @Parcel
  public static class RemittanceSpec {
    public String remittanceRefId;

    @ParcelConstructor
    public RemittanceSpec(String remittanceRefId) {
      this.remittanceRefId = remittanceRefId;
    }
  }
}
