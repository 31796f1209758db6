/*
 * Flattens an OutstationV2SearchBoxPreFillCallbackModel into an Android Parcel and rebuilds it, as
 * three plain values behind a single null marker. writeToParcel writes -1 for a null model, or 1
 * followed by cityName, cityId and preFillMode. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order, and getParcel returns whichever model the wrapper holds.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

public class OutstationV2SearchBoxPreFillCallbackModel$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<OutstationV2SearchBoxPreFillCallbackModel> {

  private OutstationV2SearchBoxPreFillCallbackModel outstationV2SearchBoxPreFillCallbackModel;

  public OutstationV2SearchBoxPreFillCallbackModel$$Parcelable(OutstationV2SearchBoxPreFillCallbackModel outstationV2SearchBoxPreFillCallbackModel) {
    this.outstationV2SearchBoxPreFillCallbackModel = outstationV2SearchBoxPreFillCallbackModel;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A null model writes only -1, so the reader stops after that int and yields null.
    if(outstationV2SearchBoxPreFillCallbackModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeSearchBoxPreFillCallbackModel(outstationV2SearchBoxPreFillCallbackModel, parcel, flags);
    }
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The string-long-string order must match readSearchBoxPreFillCallbackModel exactly; reordering
   * one side alone would misread cityId's bytes as a string.
   */
  private void writeSearchBoxPreFillCallbackModel(OutstationV2SearchBoxPreFillCallbackModel outstationV2SearchBoxPreFillCallbackModel, android.os.Parcel parcel, int flags) {
    parcel.writeString(outstationV2SearchBoxPreFillCallbackModel.cityName);
    parcel.writeLong(outstationV2SearchBoxPreFillCallbackModel.cityId);
    parcel.writeString(outstationV2SearchBoxPreFillCallbackModel.preFillMode);
  }

  @Override
  public OutstationV2SearchBoxPreFillCallbackModel getParcel() {
    return outstationV2SearchBoxPreFillCallbackModel;
  }

  /**
   * Android finds this public static field by name to rebuild wrappers from a parcel.
   */
  public static final Parcelable.Creator<OutstationV2SearchBoxPreFillCallbackModel$$Parcelable> CREATOR = new Parcelable.Creator<OutstationV2SearchBoxPreFillCallbackModel$$Parcelable>() {
    public OutstationV2SearchBoxPreFillCallbackModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new OutstationV2SearchBoxPreFillCallbackModel$$Parcelable(parcel);
    }

    public OutstationV2SearchBoxPreFillCallbackModel$$Parcelable[] newArray(int size) {
      return new OutstationV2SearchBoxPreFillCallbackModel$$Parcelable[size];
    }
  };

  /**
   * Any marker other than -1 is treated as a present model.
   */
  public OutstationV2SearchBoxPreFillCallbackModel$$Parcelable(android.os.Parcel parcel) {
    OutstationV2SearchBoxPreFillCallbackModel outstationV2SearchBoxPreFillCallbackModel;
    if(parcel.readInt() == -1) {
      outstationV2SearchBoxPreFillCallbackModel = null;
    } else {
      outstationV2SearchBoxPreFillCallbackModel = readSearchBoxPreFillCallbackModel(parcel);
    }
    this.outstationV2SearchBoxPreFillCallbackModel = outstationV2SearchBoxPreFillCallbackModel;
  }

  /**
   * Creates the model with its no-argument constructor and fills the three public fields directly.
   */
  private OutstationV2SearchBoxPreFillCallbackModel readSearchBoxPreFillCallbackModel(android.os.Parcel parcel) {
    OutstationV2SearchBoxPreFillCallbackModel outstationV2SearchBoxPreFillCallbackModel;
    outstationV2SearchBoxPreFillCallbackModel = new OutstationV2SearchBoxPreFillCallbackModel();
    outstationV2SearchBoxPreFillCallbackModel.cityName = parcel.readString();
    outstationV2SearchBoxPreFillCallbackModel.cityId = parcel.readLong();
    outstationV2SearchBoxPreFillCallbackModel.preFillMode = parcel.readString();
    return outstationV2SearchBoxPreFillCallbackModel;
  }
}
