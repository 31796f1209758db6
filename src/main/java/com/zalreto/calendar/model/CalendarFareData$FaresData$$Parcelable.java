/*
 * Parcels a CalendarFareData.FaresData, which holds two optional FareData legs, return and onward.
 * writeToParcel writes a -1/1 marker for the object, then for each leg a marker and, when present,
 * its counts, fare map and Fare entries. The Parcel constructor undoes this with read helpers that
 * nest the same way. Read and write helpers are paired per type and must stay in step, because the
 * Parcel stream carries only values in sequence with no field names.
 */
package com.zalreto.calendar.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CalendarFareData$FaresData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.calendar.model.CalendarFareData.FaresData>
{

  /**
   * The wrapped value; null round-trips as a lone -1 marker.
   */
  private com.zalreto.calendar.model.CalendarFareData.FaresData faresData$$4;
  /**
   * Android looks up this public static field named CREATOR to rebuild the wrapper from a Parcel.
   */
  public static final CalendarFareData$FaresData$$Parcelable.WrapperCreator CREATOR = new WrapperCreator();

  public static final class WrapperCreator implements Parcelable.Creator<CalendarFareData$FaresData$$Parcelable> {

    @Override
    public CalendarFareData$FaresData$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new CalendarFareData$FaresData$$Parcelable(parcel$$0);
    }

    @Override
    public CalendarFareData$FaresData$$Parcelable[] newArray(int size) {
      return new CalendarFareData$FaresData$$Parcelable[size];
    }
  }

  /**
   * The outer marker is read before anything else, and only -1 means null.
   */
  public CalendarFareData$FaresData$$Parcelable(android.os.Parcel parcel$$0) {
    com.zalreto.calendar.model.CalendarFareData.FaresData faresData$$2;
    if (parcel$$0.readInt() == -1) {
      faresData$$2 = null;
    } else {
      faresData$$2 = readCom_zalreto_calendar_model_CalendarFareData$FaresData(parcel$$0);
    }
    faresData$$4 = faresData$$2;
  }

  /**
   * Holds the given reference without serializing it yet.
   */
  public CalendarFareData$FaresData$$Parcelable(com.zalreto.calendar.model.CalendarFareData.FaresData faresData$$5) {
    faresData$$4 = faresData$$5;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    if (faresData$$4 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeCom_zalreto_calendar_model_CalendarFareData$FaresData(faresData$$4, parcel$$1, flags);
    }
  }

  /**
   * Return leg first, then onward, matching
   * writeCom_zalreto_calendar_model_CalendarFareData$FaresData.
   */
  private com.zalreto.calendar.model.CalendarFareData.FaresData readCom_zalreto_calendar_model_CalendarFareData$FaresData(android.os.Parcel parcel$$2) {
    com.zalreto.calendar.model.CalendarFareData.FareData onWardFaresData$$1;
    com.zalreto.calendar.model.CalendarFareData.FareData returnFaresData$$1;
    com.zalreto.calendar.model.CalendarFareData.FaresData faresData$$3 = new com.zalreto.calendar.model.CalendarFareData.FaresData();
    // Each leg has its own marker, so either leg can be null independently of the other.
    if (parcel$$2.readInt() == -1) {
      returnFaresData$$1 = null;
    } else {
      returnFaresData$$1 = readCom_zalreto_calendar_model_CalendarFareData$FareData(parcel$$2);
    }
    faresData$$3.returnFaresData = returnFaresData$$1;
    if (parcel$$2.readInt() == -1) {
      onWardFaresData$$1 = null;
    } else {
      onWardFaresData$$1 = readCom_zalreto_calendar_model_CalendarFareData$FareData(parcel$$2);
    }
    faresData$$3.onWardFaresData = onWardFaresData$$1;
    return faresData$$3;
  }

  /**
   * Reads min, max, map size, entries and avg in that order. For example, a leg with min 100, max
   * 500, no map and avg 300 reads ints 100, 500, -1 and 300, giving a null fareList.
   */
  private com.zalreto.calendar.model.CalendarFareData.FareData readCom_zalreto_calendar_model_CalendarFareData$FareData(android.os.Parcel parcel$$3) {
    java.util.HashMap<java.lang.String, com.zalreto.calendar.model.CalendarFareData.Fare> fareList$$0;
    com.zalreto.calendar.model.CalendarFareData.FareData fareData$$1 = new com.zalreto.calendar.model.CalendarFareData.FareData();
    fareData$$1.minFareCount = parcel$$3.readInt();
    fareData$$1.maxFareCount = parcel$$3.readInt();
    int count$$0 = parcel$$3.readInt();
    // A negative count gives a null map and 0 gives an empty one.
    if (count$$0 < 0) {
      fareList$$0 = null;
    } else {
      fareList$$0 = new java.util.HashMap<java.lang.String, com.zalreto.calendar.model.CalendarFareData.Fare>();
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        java.lang.String key$$0;
        com.zalreto.calendar.model.CalendarFareData.Fare value$$0;
        key$$0 = parcel$$3.readString();
        if (parcel$$3.readInt() == -1) {
          value$$0 = null;
        } else {
          value$$0 = readCom_zalreto_calendar_model_CalendarFareData$Fare(parcel$$3);
        }
        // Keys come from a written map, so they are unique and put never overwrites during a round
        // trip.
        fareList$$0.put(key$$0, value$$0);
      }
    }
    fareData$$1.fareList = fareList$$0;
    fareData$$1.avgFareCount = parcel$$3.readInt();
    return fareData$$1;
  }

  /**
   * The caller reads this Fare's presence marker before calling.
   */
  private com.zalreto.calendar.model.CalendarFareData.Fare readCom_zalreto_calendar_model_CalendarFareData$Fare(android.os.Parcel parcel$$4) {
    com.zalreto.calendar.model.CalendarFareData.Fare fare$$0 = new com.zalreto.calendar.model.CalendarFareData.Fare();
    fare$$0.fare = parcel$$4.readInt();
    fare$$0.bgColor = parcel$$4.readString();
    fare$$0.textColor = parcel$$4.readString();
    return fare$$0;
  }

  private void writeCom_zalreto_calendar_model_CalendarFareData$FaresData(com.zalreto.calendar.model.CalendarFareData.FaresData faresData$$6, android.os.Parcel parcel$$5, int flags) {
    if (faresData$$6.returnFaresData == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      writeCom_zalreto_calendar_model_CalendarFareData$FareData(faresData$$6.returnFaresData, parcel$$5, flags);
    }
    if (faresData$$6.onWardFaresData == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      writeCom_zalreto_calendar_model_CalendarFareData$FareData(faresData$$6.onWardFaresData, parcel$$5, flags);
    }
  }

  private void writeCom_zalreto_calendar_model_CalendarFareData$FareData(com.zalreto.calendar.model.CalendarFareData.FareData fareData$$2, android.os.Parcel parcel$$6, int flags) {
    parcel$$6.writeInt(fareData$$2.minFareCount);
    parcel$$6.writeInt(fareData$$2.maxFareCount);
    if (fareData$$2.fareList == null) {
      parcel$$6.writeInt(-1);
    } else {
      // This size tells the reader how many entries to loop over before it reads avg.
      parcel$$6.writeInt(fareData$$2.fareList.size());
      for (java.util.Map.Entry<java.lang.String, com.zalreto.calendar.model.CalendarFareData.Fare> entry$$0: fareData$$2.fareList.entrySet()) {
        parcel$$6.writeString(entry$$0.getKey());
        if (entry$$0.getValue() == null) {
          parcel$$6.writeInt(-1);
        } else {
          parcel$$6.writeInt(1);
          writeCom_zalreto_calendar_model_CalendarFareData$Fare(entry$$0.getValue(), parcel$$6, flags);
        }
      }
    }
    parcel$$6.writeInt(fareData$$2.avgFareCount);
  }

  private void writeCom_zalreto_calendar_model_CalendarFareData$Fare(com.zalreto.calendar.model.CalendarFareData.Fare fare$$1, android.os.Parcel parcel$$7, int flags) {
    parcel$$7.writeInt(fare$$1.fare);
    parcel$$7.writeString(fare$$1.bgColor);
    parcel$$7.writeString(fare$$1.textColor);
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zalreto.calendar.model.CalendarFareData.FaresData getParcel() {
    return faresData$$4;
  }
}
