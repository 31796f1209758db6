/*
 * Wraps a BullionBuyCheckoutRequest.VendorOrderSpec for an Android Parcel. After a leading marker,
 * -1 for null or 1 otherwise, it writes purity, txnType and then the nullable vendor, which gets
 * its own -1 or 1 marker before its value. Reading follows the same order and builds the spec
 * through its three-argument constructor. getParcel returns the wrapped spec and CREATOR rebuilds
 * the wrapper.
 */
package com.valvaro.bullion.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionBuyCheckoutRequest$VendorOrderSpec$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.valvaro.bullion.model.request.BullionBuyCheckoutRequest.VendorOrderSpec> {

  public BullionBuyCheckoutRequest$VendorOrderSpec$$Parcelable(Parcel parcel) {
    this.vendorOrderSpec = parcel.readInt() == -1 ?
      null : readVendorOrderSpec(parcel);
  }

  public BullionBuyCheckoutRequest$VendorOrderSpec$$Parcelable(com.valvaro.bullion.model.request.BullionBuyCheckoutRequest.VendorOrderSpec vendorOrderSpec) {
    this.vendorOrderSpec = vendorOrderSpec;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (vendorOrderSpec == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeVendorOrderSpec(vendorOrderSpec, parcel, flags);
    }
  }

  /**
   * Values are read in write order into locals, since VendorOrderSpec has only the constructor
   * that takes all three.
   */
  private com.valvaro.bullion.model.request.BullionBuyCheckoutRequest.VendorOrderSpec readVendorOrderSpec(Parcel parcel) {
    String purity = parcel.readString();
    String txnType = parcel.readString();
    // A negative marker means no vendor value was written, so null is passed on; otherwise the
    // next int is read, so markers 1 then 3 give vendor 3.
    Integer vendor = parcel.readInt() < 0 ? null : parcel.readInt();
    return new com.valvaro.bullion.model.request.BullionBuyCheckoutRequest.VendorOrderSpec(purity, txnType, vendor);
  }

  private void writeVendorOrderSpec(com.valvaro.bullion.model.request.BullionBuyCheckoutRequest.VendorOrderSpec vendorOrderSpec, Parcel parcel, int flags) {
    parcel.writeString(vendorOrderSpec.purity);
    parcel.writeString(vendorOrderSpec.txnType);
    // writeInt needs a primitive, so null is flagged with -1 rather than unboxed.
    if (vendorOrderSpec.vendor == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(vendorOrderSpec.vendor);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bullion.model.request.BullionBuyCheckoutRequest.VendorOrderSpec getParcel() {
    return vendorOrderSpec;
  }

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    public com.valvaro.bullion.model.request.BullionBuyCheckoutRequest$VendorOrderSpec$$Parcelable createFromParcel(Parcel parcel) {
      return new com.valvaro.bullion.model.request.BullionBuyCheckoutRequest$VendorOrderSpec$$Parcelable(parcel);
    }

    public com.valvaro.bullion.model.request.BullionBuyCheckoutRequest$VendorOrderSpec$$Parcelable[] newArray(int size) {
      return new com.valvaro.bullion.model.request.BullionBuyCheckoutRequest$VendorOrderSpec$$Parcelable[size];
    }
  };
  private com.valvaro.bullion.model.request.BullionBuyCheckoutRequest.VendorOrderSpec vendorOrderSpec;
}
