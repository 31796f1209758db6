/*
 * Parcels an OutstationV2ListingBannerData as a presence marker followed by its type string, and
 * rebuilds it through CREATOR and the parcel constructor. Only type is carried, so any other field
 * the object holds comes back with its default after a round trip.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2ListingBannerData$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData> {

  private com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData bannerData;

  public OutstationV2ListingBannerData$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData data) {
    // Only the reference is kept, so the field is read when writeToParcel runs.
    bannerData = data;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // -1 marks a null object, and 1 precedes the type string.
    if (bannerData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeOutstationV2ListingBannerData(bannerData, parcel, flags);
    }
  }

  private void writeOutstationV2ListingBannerData(com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData outstationV2ListingBannerData, android.os.Parcel parcel, int flags) {
    // type is not declared in OutstationV2ListingBannerData's empty body, so it is inherited from
    // Outstationv2ListingData.
    parcel.writeString(outstationV2ListingBannerData.type);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptor is written.
    return 0;
  }

  @Override
  public com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData getParcel() {
    return bannerData;
  }

  public static final com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData$$Parcelable.Creator<com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData$$Parcelable> CREATOR = new Creator<com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData$$Parcelable>() {
    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData$$Parcelable(parcel);
    }

    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData$$Parcelable[] newArray(int size) {
      return new com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData$$Parcelable[size];
    }
  };

  public OutstationV2ListingBannerData$$Parcelable(android.os.Parcel parcel) {
    // Any marker other than -1 leads to reading the type string.
    bannerData = parcel.readInt() == -1 ? null : readOutstationV2ListingBannerData(parcel);
  }

  private com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData readOutstationV2ListingBannerData(android.os.Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData listingBannerData;
    listingBannerData = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingBannerData();
    // writeString and readString handle null themselves, so a null type survives with no extra
    // marker.
    listingBannerData.type = parcel.readString();
    return listingBannerData;
  }
}
