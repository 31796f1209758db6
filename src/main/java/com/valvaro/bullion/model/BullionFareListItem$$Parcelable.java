/*
 * Parcels a BullionFareListItem as a presence marker followed by its fare type and two strings.
 * The item's fields are final, so reading collects the three values into locals first and then
 * builds the item through its three-argument constructor.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionFareListItem$$Parcelable
    implements Parcelable, ParcelWrapper<BullionFareListItem> {

  /**
   * Wrapped item; null is written as -1.
   */
  private BullionFareListItem bullionFareListItem$$0;

  public BullionFareListItem$$Parcelable(BullionFareListItem bullionFareListItem$$2) {
    bullionFareListItem$$0 = bullionFareListItem$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (bullionFareListItem$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeBullionFareListItem(bullionFareListItem$$0, parcel$$0, flags);
    }
  }

  private void writeBullionFareListItem(BullionFareListItem bullionFareListItem$$1, android.os.Parcel parcel$$1, int flags$$0) {
    // The order fareType, label, value must match the reads in readBullionFareListItem.
    parcel$$1.writeInt(bullionFareListItem$$1.fareType);
    parcel$$1.writeString(bullionFareListItem$$1.label);
    parcel$$1.writeString(bullionFareListItem$$1.value);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @SuppressWarnings("unchecked")
  @Override
  public BullionFareListItem getParcel() {
    return bullionFareListItem$$0;
  }

  public static final Parcelable.Creator<BullionFareListItem$$Parcelable> CREATOR = new Parcelable.Creator<BullionFareListItem$$Parcelable>() {
        @Override
        @SuppressWarnings("unchecked")
        public BullionFareListItem$$Parcelable createFromParcel(Parcel p) {
          return new BullionFareListItem$$Parcelable(p);
        }

        @Override
        public BullionFareListItem$$Parcelable[] newArray(int size) {
          return new BullionFareListItem$$Parcelable[size];
        }
      };

  public BullionFareListItem$$Parcelable(android.os.Parcel parcel$$3) {
    // Only -1 means no item.
    if (parcel$$3.readInt() == -1) {
      bullionFareListItem$$0 = null;
    } else {
      bullionFareListItem$$0 = readBullionFareListItem(parcel$$3);
    }
  }

  private BullionFareListItem readBullionFareListItem(android.os.Parcel parcel$$4) {
    
    // Values are read in write order and then passed to the constructor as (fareType, label,
    // value), which differs from the field declaration order.
    int fareType$$1 = parcel$$4.readInt();
    java.lang.String label$$1 = parcel$$4.readString();
    java.lang.String value$$1 = parcel$$4.readString();
    BullionFareListItem bullionFareListItem$$3 = new BullionFareListItem(fareType$$1, label$$1, value$$1);
    return bullionFareListItem$$3;
  }
}
