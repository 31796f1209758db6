/*
 * Wraps a BullionCheckoutRequestBase for an Android Parcel. A leading marker, -1 for null or 1
 * otherwise, is followed by the eight checkout fields in a fixed order, and the nullable vendor
 * carries its own -1 or 1 marker before its value. The Parcel constructor reads them back in the
 * same order into a new object. getParcel returns the wrapped object and CREATOR rebuilds the
 * wrapper.
 */
package com.valvaro.bullion.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionCheckoutRequestBase$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.valvaro.bullion.model.request.BullionCheckoutRequestBase> {

  public BullionCheckoutRequestBase$$Parcelable(Parcel parcel) {
    this.base = parcel.readInt() == -1 ?
      null : readBase(parcel);
  }

  public BullionCheckoutRequestBase$$Parcelable(com.valvaro.bullion.model.request.BullionCheckoutRequestBase base) {
    this.base = base;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (base == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeBase(base, parcel, flags);
    }
  }

  /**
   * readBase always builds a plain BullionCheckoutRequestBase, so a subclass instance wrapped here
   * comes back as the base type with only these fields.
   */
  private com.valvaro.bullion.model.request.BullionCheckoutRequestBase readBase(Parcel parcel) {
    com.valvaro.bullion.model.request.BullionCheckoutRequestBase base = new com.valvaro.bullion.model.request.BullionCheckoutRequestBase();
    base.orderCodeId = parcel.readString();
    base.itemType = parcel.readString();
    base.itemQuantity = parcel.readString();
    base.purity = parcel.readString();
    // A negative marker means the vendor was null and nothing follows; otherwise the next int is
    // the vendor.
    base.vendor = parcel.readInt() < 0 ? null : parcel.readInt();
    base.itemQuantityUnit = parcel.readString();
    base.txnType = parcel.readString();
    base.itemWeight = parcel.readString();
    return base;
  }

  private void writeBase(com.valvaro.bullion.model.request.BullionCheckoutRequestBase base, Parcel parcel, int flags) {
    parcel.writeString(base.orderCodeId);
    parcel.writeString(base.itemType);
    parcel.writeString(base.itemQuantity);
    parcel.writeString(base.purity);
    // A null vendor can't be unboxed for writeInt, so it is flagged with -1 and no value is
    // written.
    if (base.vendor == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(base.vendor);
    }
    parcel.writeString(base.itemQuantityUnit);
    parcel.writeString(base.txnType);
    parcel.writeString(base.itemWeight);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bullion.model.request.BullionCheckoutRequestBase getParcel() {
    return base;
  }

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    public com.valvaro.bullion.model.request.BullionCheckoutRequestBase$$Parcelable createFromParcel(Parcel parcel) {
      return new com.valvaro.bullion.model.request.BullionCheckoutRequestBase$$Parcelable(parcel);
    }

    public com.valvaro.bullion.model.request.BullionCheckoutRequestBase$$Parcelable[] newArray(int size) {
      return new com.valvaro.bullion.model.request.BullionCheckoutRequestBase$$Parcelable[size];
    }
  };
  private com.valvaro.bullion.model.request.BullionCheckoutRequestBase base;
}
