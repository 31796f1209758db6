/*
 * Carries a single TrackingCabResponse.Driver through an Android Parcel. writeToParcel writes -1
 * for null, or 1 followed by four strings: number, name, rating, url. The Parcel constructor,
 * reached through CREATOR, reads the marker and then the four strings in that same order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TrackingCabResponse$Driver$$Parcelable implements Parcelable, ParcelWrapper<TrackingCabResponse.Driver>
{
  /**
   * The wrapped driver, or null when null was wrapped or read from a -1 marker.
   */
  private TrackingCabResponse.Driver driver;
  public static final Parcelable.Creator<TrackingCabResponse$Driver$$Parcelable> CREATOR = new Parcelable.Creator<TrackingCabResponse$Driver$$Parcelable>()
  {

    public TrackingCabResponse$Driver$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new TrackingCabResponse$Driver$$Parcelable(parcel$$2);
    }

    public TrackingCabResponse$Driver$$Parcelable[] newArray(int size)
    {
      return new TrackingCabResponse$Driver$$Parcelable[size];
    }

  };

  public TrackingCabResponse$Driver$$Parcelable(Parcel parcel$$2)
  {
    this.driver = ((parcel$$2.readInt() == -1) ? null : readDriver(parcel$$2));
  }

  public TrackingCabResponse$Driver$$Parcelable(TrackingCabResponse.Driver driver$$2)
  {
    driver = driver$$2;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags)
  {
    if(driver == null) 
    {
      parcel$$3.writeInt(-1);
    }
    else
    {
      parcel$$3.writeInt(1);
      writeDriver(driver, parcel$$3, flags);
    }
  }

  /**
   * All four values are strings with no separators, so swapping two lines here without swapping
   * them in writeDriver would swap those fields on every round trip without any error.
   */
  private TrackingCabResponse.Driver readDriver(Parcel parcel$$4)
  {
    TrackingCabResponse.Driver driver$$0 = new TrackingCabResponse.Driver();
    driver$$0.number = parcel$$4.readString();
    driver$$0.name = parcel$$4.readString();
    driver$$0.rating = parcel$$4.readString();
    driver$$0.url = parcel$$4.readString();
    return driver$$0;
  }

  private void writeDriver(TrackingCabResponse.Driver driver$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeString(driver$$1.number);
    parcel$$5.writeString(driver$$1.name);
    parcel$$5.writeString(driver$$1.rating);
    parcel$$5.writeString(driver$$1.url);
  }

  @Override
  public TrackingCabResponse.Driver getParcel()
  {
    return driver;
  }
}
