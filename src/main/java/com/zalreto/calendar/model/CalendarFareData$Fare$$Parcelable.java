/*
 * Wraps a single CalendarFareData.Fare for Parcel transport. It writes a -1/1 presence marker,
 * then the int fare and the two colour strings, the same layout the other wrappers use for fares.
 * The Parcel constructor reads these back in that order, and getParcel returns the Fare, which is
 * null when the marker was -1.
 */
package com.zalreto.calendar.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CalendarFareData$Fare$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.calendar.model.CalendarFareData.Fare>
{

  private com.zalreto.calendar.model.CalendarFareData.Fare fare$$2;
  public static final CalendarFareData$Fare$$Parcelable.WrapperCreator CREATOR = new WrapperCreator();

  public static final class WrapperCreator implements Parcelable.Creator<CalendarFareData$Fare$$Parcelable> {

    @Override
    public CalendarFareData$Fare$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new CalendarFareData$Fare$$Parcelable(parcel$$0);
    }

    @Override
    public CalendarFareData$Fare$$Parcelable[] newArray(int size) {
      return new CalendarFareData$Fare$$Parcelable[size];
    }
  }

  /**
   * Reads the marker before the three fields; only -1 yields a null Fare.
   */
  public CalendarFareData$Fare$$Parcelable(android.os.Parcel parcel$$0) {
    com.zalreto.calendar.model.CalendarFareData.Fare fare$$0;
    if (parcel$$0.readInt() == -1) {
      fare$$0 = null;
    } else {
      fare$$0 = readCom_zalreto_calendar_model_CalendarFareData$Fare(parcel$$0);
    }
    fare$$2 = fare$$0;
  }

  public CalendarFareData$Fare$$Parcelable(com.zalreto.calendar.model.CalendarFareData.Fare fare$$3) {
    fare$$2 = fare$$3;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    if (fare$$2 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeCom_zalreto_calendar_model_CalendarFareData$Fare(fare$$2, parcel$$1, flags);
    }
  }

  /**
   * These three reads must stay in the order of the writes in
   * writeCom_zalreto_calendar_model_CalendarFareData$Fare, because a Parcel carries values in
   * sequence with no field names.
   */
  private com.zalreto.calendar.model.CalendarFareData.Fare readCom_zalreto_calendar_model_CalendarFareData$Fare(android.os.Parcel parcel$$2) {
    com.zalreto.calendar.model.CalendarFareData.Fare fare$$1 = new com.zalreto.calendar.model.CalendarFareData.Fare();
    fare$$1.fare = parcel$$2.readInt();
    fare$$1.bgColor = parcel$$2.readString();
    fare$$1.textColor = parcel$$2.readString();
    return fare$$1;
  }

  private void writeCom_zalreto_calendar_model_CalendarFareData$Fare(com.zalreto.calendar.model.CalendarFareData.Fare fare$$4, android.os.Parcel parcel$$3, int flags) {
    parcel$$3.writeInt(fare$$4.fare);
    parcel$$3.writeString(fare$$4.bgColor);
    parcel$$3.writeString(fare$$4.textColor);
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zalreto.calendar.model.CalendarFareData.Fare getParcel() {
    return fare$$2;
  }
}
