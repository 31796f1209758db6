/*
 * Wraps a BullionBankListingRequest so it can be written to and rebuilt from an Android Parcel.
 * writeToParcel puts a marker first, -1 for a null request or 1 otherwise, then the six fields in
 * a fixed order. The Parcel constructor checks that marker and, unless it is -1, rebuilds a new
 * request field by field in the same order. getParcel returns the wrapped request, and CREATOR
 * lets the framework build the wrapper back from a Parcel.
 */
package com.valvaro.bullion.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionBankListingRequest$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.valvaro.bullion.model.request.BullionBankListingRequest> {

  public BullionBankListingRequest$$Parcelable(Parcel parcel) {
    this.request = parcel.readInt() == -1 ?
      null : readRequest(parcel);
  }

  public BullionBankListingRequest$$Parcelable(com.valvaro.bullion.model.request.BullionBankListingRequest request) {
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
   * Reads must follow writeRequest's order exactly, because a Parcel stores values by position,
   * not by name; swapping two reads would, for example, put the city into branch.
   */
  private com.valvaro.bullion.model.request.BullionBankListingRequest readRequest(Parcel parcel) {
    com.valvaro.bullion.model.request.BullionBankListingRequest request = new com.valvaro.bullion.model.request.BullionBankListingRequest();
    request.bank = parcel.readString();
    request.requestType = parcel.readString();
    request.offset = parcel.readInt();
    request.city = parcel.readString();
    request.branch = parcel.readString();
    request.entity = parcel.readString();
    return request;
  }

  private void writeRequest(com.valvaro.bullion.model.request.BullionBankListingRequest request, Parcel parcel, int flags) {
    parcel.writeString(request.bank);
    parcel.writeString(request.requestType);
    parcel.writeInt(request.offset);
    parcel.writeString(request.city);
    parcel.writeString(request.branch);
    parcel.writeString(request.entity);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bullion.model.request.BullionBankListingRequest getParcel() {
    return request;
  }

  /**
   * Android looks this field up by name to turn a Parcel back into the wrapper; newArray only
   * sizes an empty array.
   */
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    public com.valvaro.bullion.model.request.BullionBankListingRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new com.valvaro.bullion.model.request.BullionBankListingRequest$$Parcelable(parcel);
    }

    public com.valvaro.bullion.model.request.BullionBankListingRequest$$Parcelable[] newArray(int size) {
      return new com.valvaro.bullion.model.request.BullionBankListingRequest$$Parcelable[size];
    }
  };
  private com.valvaro.bullion.model.request.BullionBankListingRequest request;
}
