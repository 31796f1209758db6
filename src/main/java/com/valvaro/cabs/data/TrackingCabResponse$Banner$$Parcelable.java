/*
 * Carries a single TrackingCabResponse.Banner through an Android Parcel. writeToParcel writes -1
 * for a null banner, or 1 followed by iconId and then message. The Parcel constructor, reached
 * through CREATOR, reads the marker and then those two values in the same order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TrackingCabResponse$Banner$$Parcelable implements Parcelable, ParcelWrapper<TrackingCabResponse.Banner>
{
  /**
   * The wrapped banner, or null when null was wrapped or read from a -1 marker.
   */
  private TrackingCabResponse.Banner banner;
  public static final Parcelable.Creator<TrackingCabResponse$Banner$$Parcelable> CREATOR = new Parcelable.Creator<TrackingCabResponse$Banner$$Parcelable>()
  {

    public TrackingCabResponse$Banner$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new TrackingCabResponse$Banner$$Parcelable(parcel$$2);
    }

    public TrackingCabResponse$Banner$$Parcelable[] newArray(int size)
    {
      return new TrackingCabResponse$Banner$$Parcelable[size];
    }

  };

  /**
   * Only -1 means null; any other marker leads to reading the two banner values.
   */
  public TrackingCabResponse$Banner$$Parcelable(Parcel parcel$$2)
  {
    this.banner = ((parcel$$2.readInt() == -1) ? null : readBanner(parcel$$2));
  }

  public TrackingCabResponse$Banner$$Parcelable(TrackingCabResponse.Banner banner$$2)
  {
    banner = banner$$2;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags)
  {
    if(banner == null) 
    {
      parcel$$3.writeInt(-1);
    }
    else
    {
      parcel$$3.writeInt(1);
      writeBanner(banner, parcel$$3, flags);
    }
  }

  /**
   * Uses the same int-then-string layout as the inline banner encoding in
   * TrackingCabResponse$$Parcelable, and it must stay in the order of writeBanner below.
   */
  private TrackingCabResponse.Banner readBanner(Parcel parcel$$4)
  {
    TrackingCabResponse.Banner banner$$0 = new TrackingCabResponse.Banner();
    banner$$0.iconId = parcel$$4.readInt();
    banner$$0.message = parcel$$4.readString();
    return banner$$0;
  }

  private void writeBanner(TrackingCabResponse.Banner banner$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeInt(banner$$1.iconId);
    parcel$$5.writeString(banner$$1.message);
  }

  @Override
  public TrackingCabResponse.Banner getParcel()
  {
    return banner;
  }
}
