/*
 * Passes a BullionLandingBaseModel through an Android Parcel, writing and reading only its page
 * title. The writer and the reading constructor share one layout: a presence int followed by the
 * title string.
 */
package com.valvaro.bullion.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionLandingBaseModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionLandingBaseModel> {

  private com.valvaro.bullion.model.BullionLandingBaseModel bullionLandingBaseModel;

  public BullionLandingBaseModel$$Parcelable(
      com.valvaro.bullion.model.BullionLandingBaseModel model) {
    bullionLandingBaseModel = model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A null model writes only -1. A present model writes 1 and then pageTitle, so a model titled
    // "Gold" writes 1 followed by "Gold".
    if (bullionLandingBaseModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeString(bullionLandingBaseModel.pageTitle);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bullion.model.BullionLandingBaseModel getParcel() {
    return bullionLandingBaseModel;
  }

  public static final android.os.Parcelable.Creator<BullionLandingBaseModel$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<BullionLandingBaseModel$$Parcelable>() {
    @Override
    public BullionLandingBaseModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new BullionLandingBaseModel$$Parcelable(parcel);
    }

    @Override
    public BullionLandingBaseModel$$Parcelable[] newArray(int size) {
      // Returns an array of the requested size in which every slot starts as null.
      return new BullionLandingBaseModel$$Parcelable[size];
    }
  };

  public BullionLandingBaseModel$$Parcelable(android.os.Parcel parcel) {
    // The marker is read before anything else. Any value other than -1 counts as present, so the
    // title is read next.
    if (parcel.readInt() == -1) {
      bullionLandingBaseModel = null;
    } else {
      com.valvaro.bullion.model.BullionLandingBaseModel model = new com.valvaro.bullion.model.BullionLandingBaseModel();
      model.pageTitle = parcel.readString();
      bullionLandingBaseModel = model;
    }
  }
}
