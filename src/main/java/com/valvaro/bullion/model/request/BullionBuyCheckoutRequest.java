package com.valvaro.bullion.model.request;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Holds a checkout buy request object for bullion.
 */
@Parcel
public class BullionBuyCheckoutRequest extends BullionCheckoutRequestBase {

  @ParcelConstructor
  public BullionBuyCheckoutRequest() {
    // Do nothing
  }

  /**
   * @param itemSpec        holds spec of the item to buy
   * @param vendorOrderSpec holds purity, transaction type and vendor
   * @param orderCodeId     order code id for the transaction
   */
  public BullionBuyCheckoutRequest(ItemSpec itemSpec, VendorOrderSpec vendorOrderSpec, String orderCodeId) {
    // A null spec leaves txnType, vendor and purity null, and they are sent that way.
    if (null != vendorOrderSpec) {
      this.txnType = vendorOrderSpec.txnType;
      this.vendor = vendorOrderSpec.vendor;
      this.purity = vendorOrderSpec.purity;
    }
    // A null itemSpec leaves all four item fields null.
    if (null != itemSpec) {
      this.itemType = itemSpec.itemType;
      this.itemQuantity = itemSpec.itemQuantity;
      this.itemWeight = itemSpec.itemWeight;
      this.itemQuantityUnit = itemSpec.itemQuantityUnit;
    }
    this.orderCodeId = orderCodeId;
  }

  @Parcel
  public static class VendorOrderSpec {

    public String purity;
    public String txnType;
    public Integer vendor;

    /**
     * Parceler rebuilds this through the constructor, so the parameter names must match the field
     * names.
     */
    @ParcelConstructor
    public VendorOrderSpec(String purity, String txnType, Integer vendor) {
      this.purity = purity;
      this.vendor = vendor;
      this.txnType = txnType;
    }

  }

  @Parcel
  public static class ItemSpec {
    public String itemQuantity;
    public String itemType;
    public String itemWeight;
    public String itemQuantityUnit;

    /**
     * The parameter order differs from the field order: weight, type, quantity, unit.
     */
    @ParcelConstructor
    public ItemSpec (String itemWeight, String itemType, String itemQuantity, String itemQuantityUnit) {
      this.itemWeight = itemWeight;
      this.itemType = itemType;
      this.itemQuantity = itemQuantity;
      this.itemQuantityUnit = itemQuantityUnit;
    }
  }
}
