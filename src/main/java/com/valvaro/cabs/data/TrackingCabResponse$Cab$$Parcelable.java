/*
 * Carries a single TrackingCabResponse.Cab through an Android Parcel. writeToParcel writes -1 for
 * null, or 1 followed by the number, model and type strings. The Parcel constructor, reached
 * through CREATOR, reads the marker and then the three strings in that same order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TrackingCabResponse$Cab$$Parcelable implements Parcelable, ParcelWrapper<TrackingCabResponse.Cab>
{
  /**
   * The wrapped cab, or null when null was wrapped or read from a -1 marker.
   */
  private TrackingCabResponse.Cab cab;
  public static final Parcelable.Creator<TrackingCabResponse$Cab$$Parcelable> CREATOR = new Parcelable.Creator<TrackingCabResponse$Cab$$Parcelable>()
  {

    public TrackingCabResponse$Cab$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new TrackingCabResponse$Cab$$Parcelable(parcel$$2);
    }

    public TrackingCabResponse$Cab$$Parcelable[] newArray(int size)
    {
      return new TrackingCabResponse$Cab$$Parcelable[size];
    }

  };

  public TrackingCabResponse$Cab$$Parcelable(Parcel parcel$$2)
  {
    this.cab = ((parcel$$2.readInt() == -1) ? null : readCab(parcel$$2));
  }

  public TrackingCabResponse$Cab$$Parcelable(TrackingCabResponse.Cab cab$$2)
  {
    cab = cab$$2;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags)
  {
    if(cab == null) 
    {
      parcel$$3.writeInt(-1);
    }
    else
    {
      parcel$$3.writeInt(1);
      writeCab(cab, parcel$$3, flags);
    }
  }

  /**
   * The three strings have no markers or lengths of their own here, so only their order keeps them
   * apart and it must match writeCab.
   */
  private TrackingCabResponse.Cab readCab(Parcel parcel$$4)
  {
    TrackingCabResponse.Cab cab$$0 = new TrackingCabResponse.Cab();
    cab$$0.number = parcel$$4.readString();
    cab$$0.model = parcel$$4.readString();
    cab$$0.type = parcel$$4.readString();
    return cab$$0;
  }

  private void writeCab(TrackingCabResponse.Cab cab$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeString(cab$$1.number);
    parcel$$5.writeString(cab$$1.model);
    parcel$$5.writeString(cab$$1.type);
  }

  @Override
  public TrackingCabResponse.Cab getParcel()
  {
    return cab;
  }
}
