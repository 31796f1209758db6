/*
 * Carries a single TrackingCabResponse.PreviousRiderLocation through an Android Parcel.
 * writeToParcel writes -1 for null, or 1 followed by lon as a double, message as a string, and lat
 * as a double. The Parcel constructor, reached through CREATOR, reads the marker and then those
 * three values in the same order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TrackingCabResponse$PreviousRiderLocation$$Parcelable implements Parcelable, ParcelWrapper<TrackingCabResponse.PreviousRiderLocation>
{
  /**
   * The wrapped location, or null when null was wrapped or read from a -1 marker.
   */
  private TrackingCabResponse.PreviousRiderLocation previousRiderLocation;
  public static final Parcelable.Creator<TrackingCabResponse$PreviousRiderLocation$$Parcelable> CREATOR = new Parcelable.Creator<TrackingCabResponse$PreviousRiderLocation$$Parcelable>()
  {

    public TrackingCabResponse$PreviousRiderLocation$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new TrackingCabResponse$PreviousRiderLocation$$Parcelable(parcel$$2);
    }

    public TrackingCabResponse$PreviousRiderLocation$$Parcelable[] newArray(int size)
    {
      return new TrackingCabResponse$PreviousRiderLocation$$Parcelable[size];
    }

  };

  public TrackingCabResponse$PreviousRiderLocation$$Parcelable(Parcel parcel$$2)
  {
    this.previousRiderLocation = ((parcel$$2.readInt() == -1) ? null : readPreviousRiderLocation(parcel$$2));
  }

  public TrackingCabResponse$PreviousRiderLocation$$Parcelable(TrackingCabResponse.PreviousRiderLocation previousRiderLocation$$2)
  {
    previousRiderLocation = previousRiderLocation$$2;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags)
  {
    if(previousRiderLocation == null) 
    {
      parcel$$3.writeInt(-1);
    }
    else
    {
      parcel$$3.writeInt(1);
      writePreviousRiderLocation(previousRiderLocation, parcel$$3, flags);
    }
  }

  /**
   * The message string sits between the two coordinates, and that layout must stay identical to
   * writePreviousRiderLocation. Moving lat ahead of message on one side alone would read string
   * bytes as a double.
   */
  private TrackingCabResponse.PreviousRiderLocation readPreviousRiderLocation(Parcel parcel$$4)
  {
    TrackingCabResponse.PreviousRiderLocation previousRiderLocation$$0 = new TrackingCabResponse.PreviousRiderLocation();
    previousRiderLocation$$0.lon = parcel$$4.readDouble();
    previousRiderLocation$$0.message = parcel$$4.readString();
    previousRiderLocation$$0.lat = parcel$$4.readDouble();
    return previousRiderLocation$$0;
  }

  /**
   * Uses the same lon, message, lat order as the inline copy in TrackingCabResponse$$Parcelable,
   * so both encodings produce the same layout.
   */
  private void writePreviousRiderLocation(TrackingCabResponse.PreviousRiderLocation previousRiderLocation$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeDouble(previousRiderLocation$$1.lon);
    parcel$$5.writeString(previousRiderLocation$$1.message);
    parcel$$5.writeDouble(previousRiderLocation$$1.lat);
  }

  /**
   * Returns the location as stored, or null.
   */
  @Override
  public TrackingCabResponse.PreviousRiderLocation getParcel()
  {
    return previousRiderLocation;
  }
}
