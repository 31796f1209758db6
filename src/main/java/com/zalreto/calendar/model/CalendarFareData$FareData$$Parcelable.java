/*
 * Parcels a CalendarFareData.FareData on its own. writeToParcel emits a -1/1 presence marker, then
 * the min and max counts, the fare map and the avg count, and the Parcel constructor reads them
 * back in that order through the private read helpers. The fare map is written as its size, or -1
 * when null, followed by the key string, a presence marker and the Fare fields for each entry.
 * getParcel exposes the wrapped object, which is null when the marker was -1.
 */
package com.zalreto.calendar.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CalendarFareData$FareData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.calendar.model.CalendarFareData.FareData>
{

  /**
   * Null is a valid state and is written as a single -1.
   */
  private com.zalreto.calendar.model.CalendarFareData.FareData fareData$$6;
  public static final CalendarFareData$FareData$$Parcelable.WrapperCreator CREATOR = new WrapperCreator();

  public static final class WrapperCreator implements Parcelable.Creator<CalendarFareData$FareData$$Parcelable> {

    @Override
    public CalendarFareData$FareData$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new CalendarFareData$FareData$$Parcelable(parcel$$0);
    }

    @Override
    public CalendarFareData$FareData$$Parcelable[] newArray(int size) {
      return new CalendarFareData$FareData$$Parcelable[size];
    }
  }

  public CalendarFareData$FareData$$Parcelable(android.os.Parcel parcel$$0) {
    com.zalreto.calendar.model.CalendarFareData.FareData fareData$$4;
    if (parcel$$0.readInt() == -1) {
      fareData$$4 = null;
    } else {
      fareData$$4 = readCom_zalreto_calendar_model_CalendarFareData$FareData(parcel$$0);
    }
    fareData$$6 = fareData$$4;
  }

  /**
   * Keeps the given reference, so changes made to that object before writeToParcel show up in the
   * parcel.
   */
  public CalendarFareData$FareData$$Parcelable(com.zalreto.calendar.model.CalendarFareData.FareData fareData$$7) {
    fareData$$6 = fareData$$7;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    if (fareData$$6 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeCom_zalreto_calendar_model_CalendarFareData$FareData(fareData$$6, parcel$$1, flags);
    }
  }

  private com.zalreto.calendar.model.CalendarFareData.FareData readCom_zalreto_calendar_model_CalendarFareData$FareData(android.os.Parcel parcel$$2) {
    java.util.HashMap<java.lang.String, com.zalreto.calendar.model.CalendarFareData.Fare> fareList$$1;
    com.zalreto.calendar.model.CalendarFareData.FareData fareData$$5 = new com.zalreto.calendar.model.CalendarFareData.FareData();
    fareData$$5.minFareCount = parcel$$2.readInt();
    fareData$$5.maxFareCount = parcel$$2.readInt();
    // The write side uses -1 for a null map and the size otherwise, so 0 rebuilds an empty map
    // rather than null.
    int count$$0 = parcel$$2.readInt();
    if (count$$0 < 0) {
      fareList$$1 = null;
    } else {
      fareList$$1 = new java.util.HashMap<java.lang.String, com.zalreto.calendar.model.CalendarFareData.Fare>();
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        java.lang.String key$$0;
        com.zalreto.calendar.model.CalendarFareData.Fare value$$0;
        // Each entry is a key string and a marker. When the marker is not -1, the Fare's int and
        // two strings follow, so a null Fare value survives as a null map value.
        key$$0 = parcel$$2.readString();
        if (parcel$$2.readInt() == -1) {
          value$$0 = null;
        } else {
          value$$0 = readCom_zalreto_calendar_model_CalendarFareData$Fare(parcel$$2);
        }
        fareList$$1.put(key$$0, value$$0);
      }
    }
    fareData$$5.fareList = fareList$$1;
    // avg is read after the map, so the loop must consume every entry exactly; otherwise this read
    // picks up a wrong value.
    fareData$$5.avgFareCount = parcel$$2.readInt();
    return fareData$$5;
  }

  private com.zalreto.calendar.model.CalendarFareData.Fare readCom_zalreto_calendar_model_CalendarFareData$Fare(android.os.Parcel parcel$$3) {
    com.zalreto.calendar.model.CalendarFareData.Fare fare$$0 = new com.zalreto.calendar.model.CalendarFareData.Fare();
    fare$$0.fare = parcel$$3.readInt();
    fare$$0.bgColor = parcel$$3.readString();
    fare$$0.textColor = parcel$$3.readString();
    return fare$$0;
  }

  private void writeCom_zalreto_calendar_model_CalendarFareData$FareData(com.zalreto.calendar.model.CalendarFareData.FareData fareData$$8, android.os.Parcel parcel$$4, int flags) {
    parcel$$4.writeInt(fareData$$8.minFareCount);
    parcel$$4.writeInt(fareData$$8.maxFareCount);
    if (fareData$$8.fareList == null) {
      parcel$$4.writeInt(-1);
    } else {
      // For example, a map with two entries writes 2, then for each entry its key, marker 1, and
      // the Fare's int and two strings. The entry order follows the HashMap and is not fixed.
      parcel$$4.writeInt(fareData$$8.fareList.size());
      for (java.util.Map.Entry<java.lang.String, com.zalreto.calendar.model.CalendarFareData.Fare> entry$$0: fareData$$8.fareList.entrySet()) {
        parcel$$4.writeString(entry$$0.getKey());
        if (entry$$0.getValue() == null) {
          parcel$$4.writeInt(-1);
        } else {
          parcel$$4.writeInt(1);
          writeCom_zalreto_calendar_model_CalendarFareData$Fare(entry$$0.getValue(), parcel$$4, flags);
        }
      }
    }
    parcel$$4.writeInt(fareData$$8.avgFareCount);
  }

  private void writeCom_zalreto_calendar_model_CalendarFareData$Fare(com.zalreto.calendar.model.CalendarFareData.Fare fare$$1, android.os.Parcel parcel$$5, int flags) {
    parcel$$5.writeInt(fare$$1.fare);
    parcel$$5.writeString(fare$$1.bgColor);
    parcel$$5.writeString(fare$$1.textColor);
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zalreto.calendar.model.CalendarFareData.FareData getParcel() {
    return fareData$$6;
  }
}
