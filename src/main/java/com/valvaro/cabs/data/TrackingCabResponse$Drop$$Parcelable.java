/*
 * Carries a single TrackingCabResponse.Drop through an Android Parcel. writeToParcel writes -1 for
 * null, or 1 followed by dropEta as an int, lon and lat as doubles, and dropAddress as a string.
 * The Parcel constructor, reached through CREATOR, reads the marker and then those values in the
 * same order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TrackingCabResponse$Drop$$Parcelable implements Parcelable, ParcelWrapper<TrackingCabResponse.Drop>
{
  /**
   * The wrapped drop point, or null when null was wrapped or read from a -1 marker.
   */
  private TrackingCabResponse.Drop drop;
  public static final Parcelable.Creator<TrackingCabResponse$Drop$$Parcelable> CREATOR = new Parcelable.Creator<TrackingCabResponse$Drop$$Parcelable>()
  {

    public TrackingCabResponse$Drop$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new TrackingCabResponse$Drop$$Parcelable(parcel$$2);
    }

    public TrackingCabResponse$Drop$$Parcelable[] newArray(int size)
    {
      return new TrackingCabResponse$Drop$$Parcelable[size];
    }

  };

  public TrackingCabResponse$Drop$$Parcelable(Parcel parcel$$2)
  {
    this.drop = ((parcel$$2.readInt() == -1) ? null : readDrop(parcel$$2));
  }

  public TrackingCabResponse$Drop$$Parcelable(TrackingCabResponse.Drop drop$$2)
  {
    drop = drop$$2;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags)
  {
    if(drop == null) 
    {
      parcel$$3.writeInt(-1);
    }
    else
    {
      parcel$$3.writeInt(1);
      writeDrop(drop, parcel$$3, flags);
    }
  }

  /**
   * The order dropEta, lon, lat, dropAddress must match writeDrop. Reading a double where an int
   * was written would misalign everything after it.
   */
  private TrackingCabResponse.Drop readDrop(Parcel parcel$$4)
  {
    TrackingCabResponse.Drop drop$$0 = new TrackingCabResponse.Drop();
    drop$$0.dropEta = parcel$$4.readInt();
    drop$$0.lon = parcel$$4.readDouble();
    drop$$0.lat = parcel$$4.readDouble();
    drop$$0.dropAddress = parcel$$4.readString();
    return drop$$0;
  }

  private void writeDrop(TrackingCabResponse.Drop drop$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeInt(drop$$1.dropEta);
    parcel$$5.writeDouble(drop$$1.lon);
    parcel$$5.writeDouble(drop$$1.lat);
    parcel$$5.writeString(drop$$1.dropAddress);
  }

  @Override
  public TrackingCabResponse.Drop getParcel()
  {
    return drop;
  }
}
