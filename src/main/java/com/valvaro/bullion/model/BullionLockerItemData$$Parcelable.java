/*
 * Moves a BullionLockerItemData, whose five values are all strings, through an Android Parcel and
 * back. writeToParcel emits a presence int, then amount, quantity, balanceTitle, quantitySubtext
 * and amountSubtext. The Parcel constructor reads them in the same order, so adding or reordering
 * a field means changing both sides together.
 */
package com.valvaro.bullion.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionLockerItemData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionLockerItemData> {

  private com.valvaro.bullion.model.BullionLockerItemData bullionLockerItemData;

  public BullionLockerItemData$$Parcelable(
      com.valvaro.bullion.model.BullionLockerItemData data) {
    bullionLockerItemData = data;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A null value writes only -1, and reading it back gives null rather than an empty object.
    if (bullionLockerItemData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // writeString also accepts null, so a missing subtext reads back as null.
      parcel.writeString(bullionLockerItemData.amount);
      parcel.writeString(bullionLockerItemData.quantity);
      parcel.writeString(bullionLockerItemData.balanceTitle);
      parcel.writeString(bullionLockerItemData.quantitySubtext);
      parcel.writeString(bullionLockerItemData.amountSubtext);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bullion.model.BullionLockerItemData getParcel() {
    return bullionLockerItemData;
  }

  public static final android.os.Parcelable.Creator<BullionLockerItemData$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<BullionLockerItemData$$Parcelable>() {
    @Override
    public BullionLockerItemData$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new BullionLockerItemData$$Parcelable(parcel);
    }

    @Override
    public BullionLockerItemData$$Parcelable[] newArray(int size) {
      return new BullionLockerItemData$$Parcelable[size];
    }
  };

  public BullionLockerItemData$$Parcelable(android.os.Parcel parcel) {
    if (parcel.readInt() == -1) {
      bullionLockerItemData = null;
    } else {
      // A fresh object is filled field by field and stored only afterwards, so the field never
      // holds a half-read object.
      com.valvaro.bullion.model.BullionLockerItemData data = new com.valvaro.bullion.model.BullionLockerItemData();
      data.amount = parcel.readString();
      data.quantity = parcel.readString();
      data.balanceTitle = parcel.readString();
      data.quantitySubtext = parcel.readString();
      data.amountSubtext = parcel.readString();
      bullionLockerItemData = data;
    }
  }
}
