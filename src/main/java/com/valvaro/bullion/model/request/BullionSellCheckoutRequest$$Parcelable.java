/*
 * Parcels a BullionSellCheckoutRequest as a -1 or 1 presence marker, followed by its remittance
 * reference and the item and order fields it inherits. The Parcel constructor, reached through
 * CREATOR, reads the same sequence into a new instance made with the no-arg constructor, so the
 * write list and the read list must stay in step. The boxed vendor value carries its own marker,
 * making it one int when null and two when set. getParcel returns whichever request was wrapped,
 * including null.
 */
package com.valvaro.bullion.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionSellCheckoutRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.request.BullionSellCheckoutRequest> {

  private com.valvaro.bullion.model.request.BullionSellCheckoutRequest bullionSellCheckoutRequest$$0;

  /**
   * Wraps an existing request for writing; nothing is copied.
   */
  public BullionSellCheckoutRequest$$Parcelable(
    com.valvaro.bullion.model.request.BullionSellCheckoutRequest bullionSellCheckoutRequest$$2) {
    bullionSellCheckoutRequest$$0 = bullionSellCheckoutRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int i) {
    // -1 alone stands for a null request; 1 signals that all fields follow.
    if (bullionSellCheckoutRequest$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeBullionSellCheckoutRequest(bullionSellCheckoutRequest$$0, parcel$$0, i);
    }

  }

  /**
   * Writes nine fields, vendor taking one or two ints; readBullionSellCheckoutRequest consumes
   * them in this same order.
   */
  private void writeBullionSellCheckoutRequest(
    com.valvaro.bullion.model.request.BullionSellCheckoutRequest bullionSellCheckoutRequest$$3, Parcel parcel$$1, int i1) {
    parcel$$1.writeString(bullionSellCheckoutRequest$$3.remittanceRefId);
    parcel$$1.writeString(bullionSellCheckoutRequest$$3.orderCodeId);
    parcel$$1.writeString(bullionSellCheckoutRequest$$3.itemType);
    parcel$$1.writeString(bullionSellCheckoutRequest$$3.itemQuantity);
    parcel$$1.writeString(bullionSellCheckoutRequest$$3.purity);
    // For vendor 3 this writes 1 then 3; for null it writes just -1, and itemQuantityUnit follows
    // directly.
    if (bullionSellCheckoutRequest$$3.vendor == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      parcel$$1.writeInt(bullionSellCheckoutRequest$$3.vendor.intValue());
    }
    parcel$$1.writeString(bullionSellCheckoutRequest$$3.itemQuantityUnit);
    parcel$$1.writeString(bullionSellCheckoutRequest$$3.txnType);
    parcel$$1.writeString(bullionSellCheckoutRequest$$3.itemWeight);
  }

  @Override
  public int describeContents() {
    // No file descriptors are carried, so no content flags are reported.
    return 0;
  }

  @Override
  public com.valvaro.bullion.model.request.BullionSellCheckoutRequest getParcel() {
    return bullionSellCheckoutRequest$$0;
  }

  /**
   * CREATOR is the static entry point Android calls to rebuild a single wrapper or allocate an
   * array of them.
   */
  public static final Creator<com.valvaro.bullion.model.request.BullionSellCheckoutRequest$$Parcelable> CREATOR = new Creator<com.valvaro.bullion.model.request.BullionSellCheckoutRequest$$Parcelable>() {
    @Override
    public com.valvaro.bullion.model.request.BullionSellCheckoutRequest$$Parcelable createFromParcel(
      Parcel parcel$$2) {
      return new com.valvaro.bullion.model.request.BullionSellCheckoutRequest$$Parcelable(parcel$$2);
    }

    @Override
    public com.valvaro.bullion.model.request.BullionSellCheckoutRequest$$Parcelable[] newArray(
      int size) {
      return new com.valvaro.bullion.model.request.BullionSellCheckoutRequest$$Parcelable[size];
    }
  };

  public BullionSellCheckoutRequest$$Parcelable(Parcel parcel$$3) {
    // A -1 marker means null was wrapped, so no fields are read.
    bullionSellCheckoutRequest$$0 = parcel$$3.readInt() == -1 ? null : readBullionSellCheckoutRequest(parcel$$3);
  }

  private com.valvaro.bullion.model.request.BullionSellCheckoutRequest readBullionSellCheckoutRequest(
    Parcel parcel$$4) {
    // Fields are assigned directly after the no-arg constructor, in write order.
    com.valvaro.bullion.model.request.BullionSellCheckoutRequest bullionSellCheckoutRequest$$1 = new com.valvaro.bullion.model.request.BullionSellCheckoutRequest(
      );
    bullionSellCheckoutRequest$$1.remittanceRefId = parcel$$4.readString();
    bullionSellCheckoutRequest$$1.orderCodeId = parcel$$4.readString();
    bullionSellCheckoutRequest$$1.itemType = parcel$$4.readString();
    bullionSellCheckoutRequest$$1.itemQuantity = parcel$$4.readString();
    bullionSellCheckoutRequest$$1.purity = parcel$$4.readString();
    // The marker is read first, and a negative value gives null with no second read; otherwise the
    // next int is boxed into vendor.
    bullionSellCheckoutRequest$$1.vendor = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt();
    bullionSellCheckoutRequest$$1.itemQuantityUnit = parcel$$4.readString();
    bullionSellCheckoutRequest$$1.txnType = parcel$$4.readString();
    bullionSellCheckoutRequest$$1.itemWeight = parcel$$4.readString();
    return bullionSellCheckoutRequest$$1;
  }
}
