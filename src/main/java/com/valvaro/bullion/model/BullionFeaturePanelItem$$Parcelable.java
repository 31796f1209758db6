/*
 * Flattens a BullionFeaturePanelItem into an Android Parcel and rebuilds it from one, and
 * getParcel hands back the wrapped item. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because a Parcel stores values by position and carries no field
 * names.
 */
package com.valvaro.bullion.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionFeaturePanelItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionFeaturePanelItem> {

  private com.valvaro.bullion.model.BullionFeaturePanelItem bullionFeaturePanelItem;

  public BullionFeaturePanelItem$$Parcelable(
      com.valvaro.bullion.model.BullionFeaturePanelItem item) {
    bullionFeaturePanelItem = item;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A leading int of -1 marks a null item and 1 marks a present one. For a null item no fields
    // are written, and the reader rebuilds it as null.
    if (bullionFeaturePanelItem == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeString(bullionFeaturePanelItem.superText);
      // The boolean travels as an int: 1 for true and 0 for false. The reader treats only 1 as
      // true.
      parcel.writeInt(bullionFeaturePanelItem.isAvailable ? 1 : 0);
      parcel.writeString(bullionFeaturePanelItem.deeplink);
      parcel.writeString(bullionFeaturePanelItem.iconUrl);
      parcel.writeString(bullionFeaturePanelItem.label);
      parcel.writeString(bullionFeaturePanelItem.desc);
    }
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no special contents such as file descriptors.
    return 0;
  }

  @Override
  public com.valvaro.bullion.model.BullionFeaturePanelItem getParcel() {
    return bullionFeaturePanelItem;
  }

  /**
   * Android reads this static CREATOR field to rebuild the wrapper from a Parcel.
   */
  public static final android.os.Parcelable.Creator<BullionFeaturePanelItem$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<BullionFeaturePanelItem$$Parcelable>() {
    @Override
    public BullionFeaturePanelItem$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new BullionFeaturePanelItem$$Parcelable(parcel);
    }

    @Override
    public BullionFeaturePanelItem$$Parcelable[] newArray(int size) {
      return new BullionFeaturePanelItem$$Parcelable[size];
    }
  };

  public BullionFeaturePanelItem$$Parcelable(android.os.Parcel parcel) {
    if (parcel.readInt() == -1) {
      bullionFeaturePanelItem = null;
    } else {
      com.valvaro.bullion.model.BullionFeaturePanelItem item = new com.valvaro.bullion.model.BullionFeaturePanelItem();
      item.superText = parcel.readString();
      item.isAvailable = parcel.readInt() == 1;
      item.deeplink = parcel.readString();
      item.iconUrl = parcel.readString();
      item.label = parcel.readString();
      item.desc = parcel.readString();
      bullionFeaturePanelItem = item;
    }
  }
}
