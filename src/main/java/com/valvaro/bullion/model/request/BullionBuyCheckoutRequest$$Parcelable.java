/*
 * Wraps a BullionBuyCheckoutRequest so it can be written to and rebuilt from an Android Parcel. A
 * leading marker, -1 for null or 1 otherwise, tells the Parcel constructor whether a request
 * follows. The eight checkout fields are then written and read in the same fixed order, with the
 * nullable vendor carrying a second marker of its own. getParcel returns the wrapped request and
 * CREATOR rebuilds the wrapper for the framework.
 */
package com.valvaro.bullion.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionBuyCheckoutRequest$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.valvaro.bullion.model.request.BullionBuyCheckoutRequest> {

  public BullionBuyCheckoutRequest$$Parcelable(Parcel parcel) {
    this.request = parcel.readInt() == -1 ?
      null : readRequest(parcel);
  }

  public BullionBuyCheckoutRequest$$Parcelable(com.valvaro.bullion.model.request.BullionBuyCheckoutRequest request) {
    this.request = request;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (request == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeRequest(request, parcel, flags);
    }
  }

  /**
   * Reads mirror writeRequest's order field for field, since a Parcel keeps values by position
   * only.
   */
  private com.valvaro.bullion.model.request.BullionBuyCheckoutRequest readRequest(Parcel parcel) {
    com.valvaro.bullion.model.request.BullionBuyCheckoutRequest request = new com.valvaro.bullion.model.request.BullionBuyCheckoutRequest();
    request.orderCodeId = parcel.readString();
    request.itemType = parcel.readString();
    request.itemQuantity = parcel.readString();
    request.purity = parcel.readString();
    // A negative marker means the vendor was null and no value follows; otherwise the next int is
    // the vendor, so a 1 followed by 7 reads back as 7.
    request.vendor = parcel.readInt() < 0 ? null : parcel.readInt();
    request.itemQuantityUnit = parcel.readString();
    request.txnType = parcel.readString();
    request.itemWeight = parcel.readString();
    return request;
  }

  private void writeRequest(com.valvaro.bullion.model.request.BullionBuyCheckoutRequest request, Parcel parcel, int flags) {
    parcel.writeString(request.orderCodeId);
    parcel.writeString(request.itemType);
    parcel.writeString(request.itemQuantity);
    parcel.writeString(request.purity);
    // writeInt takes a primitive, so a null vendor is flagged with -1 instead of being unboxed.
    if (request.vendor == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(request.vendor);
    }
    parcel.writeString(request.itemQuantityUnit);
    parcel.writeString(request.txnType);
    parcel.writeString(request.itemWeight);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bullion.model.request.BullionBuyCheckoutRequest getParcel() {
    return request;
  }

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    public com.valvaro.bullion.model.request.BullionBuyCheckoutRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new com.valvaro.bullion.model.request.BullionBuyCheckoutRequest$$Parcelable(parcel);
    }

    public com.valvaro.bullion.model.request.BullionBuyCheckoutRequest$$Parcelable[] newArray(int size) {
      return new com.valvaro.bullion.model.request.BullionBuyCheckoutRequest$$Parcelable[size];
    }
  };
  private com.valvaro.bullion.model.request.BullionBuyCheckoutRequest request;
}
