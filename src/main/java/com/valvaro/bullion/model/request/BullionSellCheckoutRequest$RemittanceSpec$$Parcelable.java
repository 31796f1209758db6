/*
 * Parcels the nested RemittanceSpec, which holds a single remittance reference string. The write
 * side puts a -1 or 1 marker and then the string. The Parcel constructor, reached through CREATOR,
 * reads the marker and passes the string into the one-argument constructor. getParcel returns the
 * wrapped spec.
 */
package com.valvaro.bullion.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionSellCheckoutRequest$RemittanceSpec$$Parcelable
    implements Parcelable, ParcelWrapper<BullionSellCheckoutRequest.RemittanceSpec> {

  private BullionSellCheckoutRequest.RemittanceSpec remittanceSpec$$0;

  public BullionSellCheckoutRequest$RemittanceSpec$$Parcelable(BullionSellCheckoutRequest.RemittanceSpec remittanceSpec$$2) {
    remittanceSpec$$0 = remittanceSpec$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int i) {
    // A null spec becomes a lone -1; otherwise 1 precedes the string.
    if (remittanceSpec$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeBullionSellCheckoutRequestRemittanceSpec(remittanceSpec$$0, parcel$$0, i);
    }

  }

  private void writeBullionSellCheckoutRequestRemittanceSpec(
    BullionSellCheckoutRequest.RemittanceSpec remittanceSpec$$3, Parcel parcel$$1, int i1) {
    parcel$$1.writeString(remittanceSpec$$3.remittanceRefId);
  }

  @Override
  public int describeContents() {
    // Nothing in the data is a file descriptor, so 0 is reported.
    return 0;
  }

  @Override
  public BullionSellCheckoutRequest.RemittanceSpec getParcel() {
    return remittanceSpec$$0;
  }

  /**
   * Static CREATOR used by Android to rebuild the wrapper or create arrays of it.
   */
  public static final Creator<BullionSellCheckoutRequest$RemittanceSpec$$Parcelable> CREATOR = new Creator<BullionSellCheckoutRequest$RemittanceSpec$$Parcelable>() {
    @Override
    public BullionSellCheckoutRequest$RemittanceSpec$$Parcelable createFromParcel(
      Parcel parcel$$2) {
      return new BullionSellCheckoutRequest$RemittanceSpec$$Parcelable(parcel$$2);
    }

    @Override
    public BullionSellCheckoutRequest$RemittanceSpec$$Parcelable[] newArray(
      int size) {
      return new BullionSellCheckoutRequest$RemittanceSpec$$Parcelable[size];
    }
  };

  public BullionSellCheckoutRequest$RemittanceSpec$$Parcelable(Parcel parcel$$3) {
    // A -1 marker leaves the spec null without reading the string.
    remittanceSpec$$0 = parcel$$3.readInt() == -1 ? null : readBullionSellCheckoutRequestRemittanceSpec(parcel$$3);
  }

  private BullionSellCheckoutRequest.RemittanceSpec readBullionSellCheckoutRequestRemittanceSpec(
    Parcel parcel$$4) {
    // The string is read before construction because RemittanceSpec is only built through its
    // one-argument constructor.
    java.lang.String string$$0;
    string$$0 = parcel$$4.readString();
    BullionSellCheckoutRequest.RemittanceSpec remittanceSpec$$1 = new BullionSellCheckoutRequest.RemittanceSpec(
      string$$0);
    return remittanceSpec$$1;
  }
}
