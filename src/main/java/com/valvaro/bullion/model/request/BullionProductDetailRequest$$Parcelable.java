/*
 * Lets a BullionProductDetailRequest travel through an Android Parcel by writing a presence marker
 * and its two strings, then reading them back in the same order. CREATOR calls the Parcel
 * constructor, which rebuilds the request. getParcel returns the wrapped object to Parceler
 * callers.
 */
package com.valvaro.bullion.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionProductDetailRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.request.BullionProductDetailRequest> {

  private com.valvaro.bullion.model.request.BullionProductDetailRequest bullionProductDetailRequest$$0;

  public BullionProductDetailRequest$$Parcelable(
    com.valvaro.bullion.model.request.BullionProductDetailRequest bullionProductDetailRequest$$2) {
    bullionProductDetailRequest$$0 = bullionProductDetailRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int i) {
    // A null request is written as -1 alone; otherwise 1 precedes the fields.
    if (bullionProductDetailRequest$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeBullionProductDetailRequest(bullionProductDetailRequest$$0, parcel$$0, i);
    }

  }

  private void writeBullionProductDetailRequest(com.valvaro.bullion.model.request.BullionProductDetailRequest bullionProductDetailRequest$$3,
                                                Parcel parcel$$1, int i1) {
    // The order is companyId then productId, and readBullionProductDetailRequest reads them in
    // this order; if either side changed alone, the two values would swap.
    parcel$$1.writeString(bullionProductDetailRequest$$3.companyId);
    parcel$$1.writeString(bullionProductDetailRequest$$3.productId);
  }

  @Override
  public int describeContents() {
    // Reports no file descriptors in the written data.
    return 0;
  }

  @Override
  public com.valvaro.bullion.model.request.BullionProductDetailRequest getParcel() {
    return bullionProductDetailRequest$$0;
  }

  /**
   * Static CREATOR that Android uses to rebuild wrappers and arrays of them.
   */
  public static final Creator<com.valvaro.bullion.model.request.BullionProductDetailRequest$$Parcelable> CREATOR = new Creator<com.valvaro.bullion.model.request.BullionProductDetailRequest$$Parcelable>() {
    @Override
    public com.valvaro.bullion.model.request.BullionProductDetailRequest$$Parcelable createFromParcel(
      Parcel parcel$$2) {
      return new com.valvaro.bullion.model.request.BullionProductDetailRequest$$Parcelable(parcel$$2);
    }

    @Override
    public com.valvaro.bullion.model.request.BullionProductDetailRequest$$Parcelable[] newArray(
      int size) {
      return new com.valvaro.bullion.model.request.BullionProductDetailRequest$$Parcelable[size];
    }
  };

  public BullionProductDetailRequest$$Parcelable(Parcel parcel$$3) {
    // -1 means the sender wrapped null, so nothing more is read.
    bullionProductDetailRequest$$0 = parcel$$3.readInt() == -1 ? null : readBullionProductDetailRequest(parcel$$3);
  }

  private com.valvaro.bullion.model.request.BullionProductDetailRequest readBullionProductDetailRequest(
    Parcel parcel$$4) {
    com.valvaro.bullion.model.request.BullionProductDetailRequest bullionProductDetailRequest$$1 = new com.valvaro.bullion.model.request.BullionProductDetailRequest(
      );
    // Fields are assigned directly on an instance made with the no-arg constructor.
    bullionProductDetailRequest$$1.companyId = parcel$$4.readString();
    bullionProductDetailRequest$$1.productId = parcel$$4.readString();
    return bullionProductDetailRequest$$1;
  }
}
