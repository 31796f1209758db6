/*
 * Wraps one PnrFeed.TravelTime for an Android Parcel as a -1/1 presence marker followed by the
 * date, time and day strings. writeToParcel and the Parcel constructor must agree on that order,
 * because the strings carry no labels and a swap would silently exchange values.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PnrFeed$TravelTime$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.PnrFeed.TravelTime>
{

  private com.valvaro.newfeed.data.PnrFeed.TravelTime travelTime;
  public static final ParcelCreator CREATOR = new ParcelCreator();

  /**
   * Accepts null, which writeToParcel encodes as a lone -1.
   */
  public PnrFeed$TravelTime$$Parcelable(com.valvaro.newfeed.data.PnrFeed.TravelTime time) {
    travelTime = time;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (travelTime == null) {
      parcel.writeInt(-1);
    } else {
      parcel .writeInt(1);
      writePnrFeedTravelTime(travelTime, parcel, flags);
    }
  }

  /**
   * Writes date, time, day in that order; readPnrFeedTravelTime reads the same order.
   */
  private void writePnrFeedTravelTime(com.valvaro.newfeed.data.PnrFeed.TravelTime time, android.os.Parcel parcel, int flags) {
    parcel .writeString(time .date);
    parcel .writeString(time .time);
    parcel .writeString(time .day);
  }

  public int describeContents() {
    return  0;
  }

  public com.valvaro.newfeed.data.PnrFeed.TravelTime getParcel() {
    return travelTime;
  }

  /**
   * A -1 marker yields null; any other value reads the three strings.
   */
  public PnrFeed$TravelTime$$Parcelable(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.PnrFeed.TravelTime value;
    if (parcel .readInt() == -1) {
      value = null;
    } else {
      value = readPnrFeedTravelTime(parcel);
    }
    travelTime = value;
  }

  private com.valvaro.newfeed.data.PnrFeed.TravelTime readPnrFeedTravelTime(android.os.Parcel parcel) {
    com.valvaro.newfeed.data.PnrFeed.TravelTime time = new com.valvaro.newfeed.data.PnrFeed.TravelTime();
    time .date = parcel .readString();
    time .time = parcel .readString();
    time .day = parcel .readString();
    return time;
  }

  /**
   * Raw Creator whose methods delegate to the typed fromParcel and newWrapperArray.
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

    public com.valvaro.newfeed.data.PnrFeed$TravelTime$$Parcelable fromParcel(android.os.Parcel parcel) {
      return new com.valvaro.newfeed.data.PnrFeed$TravelTime$$Parcelable(parcel);
    }

    public com.valvaro.newfeed.data.PnrFeed$TravelTime$$Parcelable[] newWrapperArray(int size) {
      return new com.valvaro.newfeed.data.PnrFeed$TravelTime$$Parcelable[size] ;
    }

  }

}
