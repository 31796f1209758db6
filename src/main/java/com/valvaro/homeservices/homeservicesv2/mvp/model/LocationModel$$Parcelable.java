/*
 * Wraps a LocationModel for transfer in an Android Parcel. The body is just two doubles, latitude
 * then longitude, preceded by a 1 or -1 presence marker. writeLocationModel and readLocationModel
 * must keep this same order or the two coordinates will be swapped.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class LocationModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.LocationModel> {

  /**
   * Wrapped value; null is written as a lone -1 and read back as null.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.LocationModel locationModel$$0;

  public static final LocationModel$$Parcelable.LocationModelParcelCreator CREATOR
      = new LocationModel$$Parcelable.LocationModelParcelCreator();

  /**
   * Used for framework CREATOR instantiation.
   */
  public LocationModel$$Parcelable(Parcel parcel) {
    // A -1 marker means a null model was written and no doubles follow.
    locationModel$$0 = (parcel.readInt() == -1)
        ? null
        : readLocationModel(parcel);
  }

  public LocationModel$$Parcelable(
      com.valvaro.homeservices.homeservicesv2.mvp.model.LocationModel locationModel$$2) {
    locationModel$$0 = locationModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    if (locationModel$$0 == null) {
      parcel.writeInt(-1);
    }
    else {
      parcel.writeInt(1);
      writeLocationModel(locationModel$$0, parcel, i);
    }
  }

  /**
   * Latitude goes first, then longitude, matching readLocationModel.
   */
  private void writeLocationModel(
      com.valvaro.homeservices.homeservicesv2.mvp.model.LocationModel locationModel$$2, Parcel parcel, int i) {
    parcel.writeDouble(locationModel$$2.latitude);
    parcel.writeDouble(locationModel$$2.longitude);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.homeservices.homeservicesv2.mvp.model.LocationModel getParcel() {
    return locationModel$$0;
  }

  /**
   * Creates a new model and fills it with the two doubles in write order.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.LocationModel readLocationModel(
      Parcel parcel) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.LocationModel locationModel$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.LocationModel();
    locationModel$$1.latitude = parcel.readDouble();
    locationModel$$1.longitude = parcel.readDouble();
    return locationModel$$1;
  }

  /**
   * Creator reached through CREATOR; it delegates to the Parcel constructor and makes arrays of
   * the requested size.
   */
  public static final class LocationModelParcelCreator implements Parcelable.Creator<LocationModel$$Parcelable> {

    @Override
    public LocationModel$$Parcelable createFromParcel(Parcel parcel) {
      return new LocationModel$$Parcelable(parcel);
    }

    @Override
    public LocationModel$$Parcelable[] newArray(int size) {
      return new LocationModel$$Parcelable[size];
    }
  }
}
