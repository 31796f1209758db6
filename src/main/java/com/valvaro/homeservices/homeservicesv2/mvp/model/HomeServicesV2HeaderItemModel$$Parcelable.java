/*
 * Carries a HomeServicesV2HeaderItemModel through an Android Parcel. writeToParcel writes -1 for a
 * null model, or 1 followed by headerTitle and then headerSubTitle. The Parcel constructor,
 * reached through CREATOR, reads the marker and then the two strings in that same order. getParcel
 * hands back the wrapped model.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesV2HeaderItemModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2HeaderItemModel> {

  private HomeServicesV2HeaderItemModel homeServicesV2HeaderItemModel$$0;

  /**
   * Reads the presence marker first; the two header strings follow only when it is not -1.
   */
  public HomeServicesV2HeaderItemModel$$Parcelable(Parcel parcel) {
    // A leading -1 marks a null model
    homeServicesV2HeaderItemModel$$0 = parcel.readInt() == -1 ? null : readhomeservicesV2HeaderItemModel(parcel);
  }

  /**
   * Stores the reference as given, with no copy.
   */
  public HomeServicesV2HeaderItemModel$$Parcelable(HomeServicesV2HeaderItemModel homeServicesV2HeaderItemModel$$0) {
    this.homeServicesV2HeaderItemModel$$0 = homeServicesV2HeaderItemModel$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    if (homeServicesV2HeaderItemModel$$0 == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writehomeservicesV2HeaderItemModel(homeServicesV2HeaderItemModel$$0, parcel$$2, flags);
    }
  }

  /**
   * headerTitle must stay ahead of headerSubTitle, because the reader assigns the two strings
   * purely by position.
   */
  private void writehomeservicesV2HeaderItemModel(HomeServicesV2HeaderItemModel homeServicesV2HeaderItemModel, Parcel parcel$$1, int flags) {
    parcel$$1.writeString(homeServicesV2HeaderItemModel.headerTitle);
    parcel$$1.writeString(homeServicesV2HeaderItemModel.headerSubTitle);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public HomeServicesV2HeaderItemModel getParcel() {
    // May return null when a null model was wrapped or read.
    return homeServicesV2HeaderItemModel$$0;
  }

  public static final Parcelable.Creator<HomeServicesV2HeaderItemModel$$Parcelable> CREATOR = new Parcelable.Creator<HomeServicesV2HeaderItemModel$$Parcelable>() {
    @Override
    public HomeServicesV2HeaderItemModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new HomeServicesV2HeaderItemModel$$Parcelable(parcel$$3);
    }

    @Override
    public HomeServicesV2HeaderItemModel$$Parcelable[] newArray(int size) {
      return new HomeServicesV2HeaderItemModel$$Parcelable[size];
    }
  };

  /**
   * Null strings survive the round trip, because Parcel.readString returns null for a string
   * written as null.
   */
  private static HomeServicesV2HeaderItemModel readhomeservicesV2HeaderItemModel(Parcel parcel$$4) {
    HomeServicesV2HeaderItemModel homeServicesV2HeaderItemModel$$1 = new HomeServicesV2HeaderItemModel();
    homeServicesV2HeaderItemModel$$1.headerTitle = parcel$$4.readString();
    homeServicesV2HeaderItemModel$$1.headerSubTitle = parcel$$4.readString();
    return homeServicesV2HeaderItemModel$$1;
  }
}
