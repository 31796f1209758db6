/*
 * Carries a single TrackingCabResponse.Eta through an Android Parcel using two levels of null
 * marker: one for the Eta itself and one for its boxed value. For example, an Eta of 5 with a unit
 * is written as 1, 1, 5, unit; an Eta with a null value as 1, -1, unit; and a null Eta as -1
 * alone.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TrackingCabResponse$Eta$$Parcelable implements Parcelable, ParcelWrapper<TrackingCabResponse.Eta>
{
  /**
   * The wrapped ETA, or null when null was wrapped or read from a -1 marker.
   */
  private TrackingCabResponse.Eta eta;
  public static final Parcelable.Creator<TrackingCabResponse$Eta$$Parcelable> CREATOR = new Parcelable.Creator<TrackingCabResponse$Eta$$Parcelable>()
  {

    public TrackingCabResponse$Eta$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new TrackingCabResponse$Eta$$Parcelable(parcel$$2);
    }

    public TrackingCabResponse$Eta$$Parcelable[] newArray(int size)
    {
      return new TrackingCabResponse$Eta$$Parcelable[size];
    }

  };

  public TrackingCabResponse$Eta$$Parcelable(Parcel parcel$$2)
  {
    this.eta = ((parcel$$2.readInt() == -1) ? null : readEta(parcel$$2));
  }

  public TrackingCabResponse$Eta$$Parcelable(TrackingCabResponse.Eta eta$$2)
  {
    eta = eta$$2;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags)
  {
    if(eta == null) 
    {
      parcel$$3.writeInt(-1);
    }
    else
    {
      parcel$$3.writeInt(1);
      writeEta(eta, parcel$$3, flags);
    }
  }

  private TrackingCabResponse.Eta readEta(Parcel parcel$$4)
  {
    TrackingCabResponse.Eta eta$$0 = new TrackingCabResponse.Eta();
    // Any negative marker gives null. Otherwise a second readInt supplies the value, which is then
    // boxed.
    eta$$0.value = ((parcel$$4.readInt() < 0) ? null : parcel$$4.readInt());
    eta$$0.timeUnit = parcel$$4.readString();
    return eta$$0;
  }

  /**
   * timeUnit is written on both branches, so it always follows the value part.
   */
  private void writeEta(TrackingCabResponse.Eta eta$$1, Parcel parcel$$5, int flags)
  {
    if(eta$$1.value == null) 
    {
      parcel$$5.writeInt(-1);
    }
    else
    {
      parcel$$5.writeInt(1);
      parcel$$5.writeInt(eta$$1.value);
    }
    parcel$$5.writeString(eta$$1.timeUnit);
  }

  @Override
  public TrackingCabResponse.Eta getParcel()
  {
    return eta;
  }
}
