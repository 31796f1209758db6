/*
 * Wraps one MoviesFeed.ReminderInfo for an Android Parcel: a -1/1 presence int, then the single
 * text string. CREATOR calls the Parcel constructor, which reads the marker and rebuilds the
 * object only when the marker is not -1.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MoviesFeed$ReminderInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.MoviesFeed.ReminderInfo>
{

  private com.valvaro.newfeed.data.MoviesFeed.ReminderInfo reminderInfo$$0;
  /**
   * Found by Android through the CREATOR name during unmarshalling.
   */
  public static final Parcelable.Creator<com.valvaro.newfeed.data.MoviesFeed$ReminderInfo$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.newfeed.data.MoviesFeed$ReminderInfo$$Parcelable>() {


    @Override
    public com.valvaro.newfeed.data.MoviesFeed$ReminderInfo$$Parcelable createFromParcel(Parcel parcel$$49) {
      return new com.valvaro.newfeed.data.MoviesFeed$ReminderInfo$$Parcelable(parcel$$49);
    }

    @Override
    public com.valvaro.newfeed.data.MoviesFeed$ReminderInfo$$Parcelable[] newArray(int size) {
      return new com.valvaro.newfeed.data.MoviesFeed$ReminderInfo$$Parcelable[size] ;
    }

  }
  ;

  /**
   * A marker of -1 leaves the reminder null. Otherwise, one string follows.
   */
  public MoviesFeed$ReminderInfo$$Parcelable(android.os.Parcel parcel$$52) {
    com.valvaro.newfeed.data.MoviesFeed.ReminderInfo reminderInfo$$1;
    if ((parcel$$52 .readInt())==(-1)) {
      reminderInfo$$1 = null;
    } else {
      reminderInfo$$1 = readcom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(parcel$$52);
    }
    reminderInfo$$0 = reminderInfo$$1;
  }

  /**
   * Stores the reference as given, including null.
   */
  public MoviesFeed$ReminderInfo$$Parcelable(com.valvaro.newfeed.data.MoviesFeed.ReminderInfo reminderInfo$$2) {
    reminderInfo$$0 = reminderInfo$$2;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$54, int flags) {
    // A null reminder writes only -1, so the reader must not try to read text after that marker.
    if ((reminderInfo$$0) == null) {
      parcel$$54 .writeInt((-1));
    } else {
      parcel$$54 .writeInt(1);
      writecom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(reminderInfo$$0, parcel$$54, flags);
    }
  }

  private com.valvaro.newfeed.data.MoviesFeed.ReminderInfo readcom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(android.os.Parcel parcel$$57) {
    com.valvaro.newfeed.data.MoviesFeed.ReminderInfo reminderInfo$$3 = new com.valvaro.newfeed.data.MoviesFeed.ReminderInfo();

    // Text may come back null if null was written.
    reminderInfo$$3 .text = parcel$$57 .readString();

    return reminderInfo$$3;
  }

  private void writecom_valvaro_newfeed_data_MoviesFeed$ReminderInfo(com.valvaro.newfeed.data.MoviesFeed.ReminderInfo reminderInfo$$0, android.os.Parcel parcel$$59, int flags) {
    parcel$$59 .writeString(reminderInfo$$0 .text);
  }

  @Override
  public com.valvaro.newfeed.data.MoviesFeed.ReminderInfo getParcel() {
    // Returns the wrapped reminder or null.
    return reminderInfo$$0;
  }

}
