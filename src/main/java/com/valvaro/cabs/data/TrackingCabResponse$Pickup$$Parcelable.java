/*
 * Carries a single TrackingCabResponse.Pickup through an Android Parcel. writeToParcel writes -1
 * for null, or 1 followed by pickAddress, lon, cityId and lat, with strings and doubles
 * interleaved. The Parcel constructor, reached through CREATOR, reads the marker and then those
 * four values in the same order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TrackingCabResponse$Pickup$$Parcelable implements Parcelable, ParcelWrapper<TrackingCabResponse.Pickup>
{
  /**
   * The wrapped pickup point, or null when null was wrapped or read from a -1 marker.
   */
  private TrackingCabResponse.Pickup pickup;
  public static final Parcelable.Creator<TrackingCabResponse$Pickup$$Parcelable> CREATOR = new Parcelable.Creator<TrackingCabResponse$Pickup$$Parcelable>()
  {

    public TrackingCabResponse$Pickup$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new TrackingCabResponse$Pickup$$Parcelable(parcel$$2);
    }

    public TrackingCabResponse$Pickup$$Parcelable[] newArray(int size)
    {
      return new TrackingCabResponse$Pickup$$Parcelable[size];
    }

  };

  public TrackingCabResponse$Pickup$$Parcelable(Parcel parcel$$2)
  {
    this.pickup = ((parcel$$2.readInt() == -1) ? null : readPickup(parcel$$2));
  }

  public TrackingCabResponse$Pickup$$Parcelable(TrackingCabResponse.Pickup pickup$$2)
  {
    pickup = pickup$$2;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags)
  {
    if(pickup == null) 
    {
      parcel$$3.writeInt(-1);
    }
    else
    {
      parcel$$3.writeInt(1);
      writePickup(pickup, parcel$$3, flags);
    }
  }

  /**
   * The interleaved order string, double, string, double must match writePickup exactly. It is
   * unrelated to the declaration order lon, lat, pickAddress, cityId.
   */
  private TrackingCabResponse.Pickup readPickup(Parcel parcel$$4)
  {
    TrackingCabResponse.Pickup pickup$$0 = new TrackingCabResponse.Pickup();
    pickup$$0.pickAddress = parcel$$4.readString();
    pickup$$0.lon = parcel$$4.readDouble();
    pickup$$0.cityId = parcel$$4.readString();
    pickup$$0.lat = parcel$$4.readDouble();
    return pickup$$0;
  }

  private void writePickup(TrackingCabResponse.Pickup pickup$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeString(pickup$$1.pickAddress);
    parcel$$5.writeDouble(pickup$$1.lon);
    parcel$$5.writeString(pickup$$1.cityId);
    parcel$$5.writeDouble(pickup$$1.lat);
  }

  @Override
  public TrackingCabResponse.Pickup getParcel()
  {
    return pickup;
  }
}
