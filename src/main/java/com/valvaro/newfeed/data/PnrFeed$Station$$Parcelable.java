/*
 * Wraps a single PnrFeed.Station for an Android Parcel. writeToParcel writes a -1/1 marker for the
 * station, then writePnrFeedStation writes the travel-time marker and body followed by the station
 * code and name. The Parcel constructor reads them back in the same order through
 * readPnrFeedStation and readPnrFeedTravelTime.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PnrFeed$Station$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.PnrFeed.Station>
{

  private com.valvaro.newfeed.data.PnrFeed.Station station;
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public PnrFeed$Station$$Parcelable(com.valvaro.newfeed.data.PnrFeed.Station station) {
    this.station = station;
  }

  /**
   * Writes -1 alone for a null station, so nothing else follows for it.
   */
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (station == null) {
      parcel.writeInt(-1);
    } else {
      parcel .writeInt(1);
      writePnrFeedStation(station, parcel, flags);
    }
  }

  /**
   * travelTime comes before _short and full. A null travelTime writes only -1, so the reader moves
   * straight on to the two strings.
   */
  private void writePnrFeedStation(com.valvaro.newfeed.data.PnrFeed.Station station, android.os.Parcel parcel, int flags) {
    if (station .travelTime == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writePnrFeedTravelTime(station .travelTime, parcel, flags);
    }
    parcel .writeString(station ._short);
    parcel .writeString(station .full);
  }

  /**
   * Writes date, time, day in that order, which differs from the field order in TravelTime; the
   * reader uses the same order.
   */
  private void writePnrFeedTravelTime(com.valvaro.newfeed.data.PnrFeed.TravelTime travelTime, android.os.Parcel parcel, int flags) {
    parcel .writeString(travelTime .date);
    parcel .writeString(travelTime .time);
    parcel .writeString(travelTime .day);
  }

  public int describeContents() {
    return  0;
  }

  public com.valvaro.newfeed.data.PnrFeed.Station getParcel() {
    return station;
  }

  /**
   * Only -1 means null; any other marker leads to reading the station body.
   */
  public PnrFeed$Station$$Parcelable(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.PnrFeed.Station value;
    if (parcel .readInt() == -1) {
      value = null;
    } else {
      value = readPnrFeedStation(parcel);
    }
    station = value;
  }

  private com.valvaro.newfeed.data.PnrFeed.Station readPnrFeedStation(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.PnrFeed.Station station = new com.valvaro.newfeed.data.PnrFeed.Station();
    com.valvaro.newfeed.data.PnrFeed.TravelTime travelTime;
    if (parcel .readInt() == -1) {
      travelTime = null;
    } else {
      travelTime = readPnrFeedTravelTime(parcel);
    }
    station .travelTime = travelTime;
    station ._short = parcel .readString();
    station .full = parcel .readString();
    return station;
  }

  private com.valvaro.newfeed.data.PnrFeed.TravelTime readPnrFeedTravelTime(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.PnrFeed.TravelTime travelTime = new com.valvaro.newfeed.data.PnrFeed.TravelTime();
    travelTime .date = parcel .readString();
    travelTime .time = parcel .readString();
    travelTime .day = parcel .readString();
    return travelTime;
  }

  /**
   * Lets the platform build wrappers and wrapper arrays, delegating to the typed methods.
   */
  public static final class ParcelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(android.os.Parcel parcel) {
      return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return newWrapperArray(size);
    }

    public com.valvaro.newfeed.data.PnrFeed$Station$$Parcelable fromParcel(android.os.Parcel parcel) {
      return new com.valvaro.newfeed.data.PnrFeed$Station$$Parcelable(parcel);
    }

    public com.valvaro.newfeed.data.PnrFeed$Station$$Parcelable[] newWrapperArray(int size) {
      return new com.valvaro.newfeed.data.PnrFeed$Station$$Parcelable[size] ;
    }

  }

}
