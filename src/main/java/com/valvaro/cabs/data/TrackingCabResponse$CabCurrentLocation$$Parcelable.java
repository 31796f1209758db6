/*
 * Carries a single TrackingCabResponse.CabCurrentLocation through an Android Parcel. writeToParcel
 * writes -1 for null, or 1 followed by bearing as an int and then lon and lat as doubles. The
 * Parcel constructor, reached through CREATOR, reads the marker and then the same three values in
 * the same order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TrackingCabResponse$CabCurrentLocation$$Parcelable implements Parcelable, ParcelWrapper<TrackingCabResponse.CabCurrentLocation>
{
  /**
   * The wrapped location, or null when null was wrapped or read from a -1 marker.
   */
  private TrackingCabResponse.CabCurrentLocation cabCurrentLocation;
  public static final Parcelable.Creator<TrackingCabResponse$CabCurrentLocation$$Parcelable> CREATOR = new Parcelable.Creator<TrackingCabResponse$CabCurrentLocation$$Parcelable>()
  {

    public TrackingCabResponse$CabCurrentLocation$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new TrackingCabResponse$CabCurrentLocation$$Parcelable(parcel$$2);
    }

    public TrackingCabResponse$CabCurrentLocation$$Parcelable[] newArray(int size)
    {
      return new TrackingCabResponse$CabCurrentLocation$$Parcelable[size];
    }

  };

  public TrackingCabResponse$CabCurrentLocation$$Parcelable(Parcel parcel$$2)
  {
    this.cabCurrentLocation = ((parcel$$2.readInt() == -1) ? null : readCabCurrentLocation(parcel$$2));
  }

  public TrackingCabResponse$CabCurrentLocation$$Parcelable(TrackingCabResponse.CabCurrentLocation cabCurrentLocation$$2)
  {
    cabCurrentLocation = cabCurrentLocation$$2;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags)
  {
    if(cabCurrentLocation == null) 
    {
      parcel$$3.writeInt(-1);
    }
    else
    {
      parcel$$3.writeInt(1);
      writeCabCurrentLocation(cabCurrentLocation, parcel$$3, flags);
    }
  }

  /**
   * The order is bearing, lon, lat, which differs from the declaration order lat, lon, bearing.
   * Only this order and the one in writeCabCurrentLocation must agree, and swapping lon and lat on
   * one side alone would silently exchange the coordinates.
   */
  private TrackingCabResponse.CabCurrentLocation readCabCurrentLocation(Parcel parcel$$4)
  {
    TrackingCabResponse.CabCurrentLocation cabCurrentLocation$$0 = new TrackingCabResponse.CabCurrentLocation();
    cabCurrentLocation$$0.bearing = parcel$$4.readInt();
    cabCurrentLocation$$0.lon = parcel$$4.readDouble();
    cabCurrentLocation$$0.lat = parcel$$4.readDouble();
    return cabCurrentLocation$$0;
  }

  /**
   * lon goes before lat here and in TrackingCabResponse$$Parcelable's inline copy, so both
   * encodings use the same layout.
   */
  private void writeCabCurrentLocation(TrackingCabResponse.CabCurrentLocation cabCurrentLocation$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeInt(cabCurrentLocation$$1.bearing);
    parcel$$5.writeDouble(cabCurrentLocation$$1.lon);
    parcel$$5.writeDouble(cabCurrentLocation$$1.lat);
  }

  @Override
  public TrackingCabResponse.CabCurrentLocation getParcel()
  {
    return cabCurrentLocation;
  }
}
