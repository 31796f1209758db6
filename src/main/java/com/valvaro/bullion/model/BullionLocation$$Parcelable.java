/*
 * Carries a BullionLocation through an Android Parcel as a presence int, then the vendor source
 * string, then latitude and longitude as doubles. getParcel hands back the wrapped location. The
 * Parcel constructor reads the fields back in exactly the order writeToParcel wrote them.
 */
package com.valvaro.bullion.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionLocation$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionLocation> {

  private com.valvaro.bullion.model.BullionLocation bullionLocation;

  public BullionLocation$$Parcelable(com.valvaro.bullion.model.BullionLocation location) {
    bullionLocation = location;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (bullionLocation == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeString(bullionLocation.vendorSource);
      // Coordinates are written as full doubles, so values such as 12.9716 and 77.5946 come back
      // unchanged.
      parcel.writeDouble(bullionLocation.latitude);
      parcel.writeDouble(bullionLocation.longitude);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bullion.model.BullionLocation getParcel() {
    return bullionLocation;
  }

  public static final android.os.Parcelable.Creator<BullionLocation$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<BullionLocation$$Parcelable>() {
    @Override
    public BullionLocation$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new BullionLocation$$Parcelable(parcel);
    }

    @Override
    public BullionLocation$$Parcelable[] newArray(int size) {
      return new BullionLocation$$Parcelable[size];
    }
  };

  public BullionLocation$$Parcelable(android.os.Parcel parcel) {
    if (parcel.readInt() == -1) {
      bullionLocation = null;
    } else {
      com.valvaro.bullion.model.BullionLocation location = new com.valvaro.bullion.model.BullionLocation();
      // The string must be read before the two doubles, just as it was written. Reading them in
      // any other order would misalign every value after it.
      location.vendorSource = parcel.readString();
      location.latitude = parcel.readDouble();
      location.longitude = parcel.readDouble();
      bullionLocation = location;
    }
  }
}
