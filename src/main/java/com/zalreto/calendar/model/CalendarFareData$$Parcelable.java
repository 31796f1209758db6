/*
 * Serializes a CalendarFareData tree to and from an Android Parcel, and getParcel hands back the
 * unwrapped object. writeToParcel walks the tree top down through one write helper per nested
 * type. The Parcel constructor walks it back through matching read helpers, so each read must
 * consume exactly the values its write counterpart emitted, in the same order. Each nullable
 * object is preceded by an int marker, -1 for null and 1 for present, and the fare map is preceded
 * by its size or -1.
 */
package com.zalreto.calendar.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CalendarFareData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.calendar.model.CalendarFareData>
{

  /**
   * The wrapped object; null is allowed and round-trips as a lone -1 marker.
   */
  private com.zalreto.calendar.model.CalendarFareData calendarFareData$$0;
  /**
   * Android looks up this public static field named CREATOR to rebuild the wrapper when reading it
   * back from a Parcel.
   */
  public static final CalendarFareData$$Parcelable.WrapperCreator CREATOR = new WrapperCreator();

  public static final class WrapperCreator implements Parcelable.Creator<CalendarFareData$$Parcelable> {

    @Override
    public CalendarFareData$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new CalendarFareData$$Parcelable(parcel$$0);
    }

    @Override
    public CalendarFareData$$Parcelable[] newArray(int size) {
      return new CalendarFareData$$Parcelable[size];
    }
  }

  /**
   * The presence marker is read first, and any value other than -1 counts as present, so the
   * parcel must be positioned at data written by writeToParcel.
   */
  public CalendarFareData$$Parcelable(android.os.Parcel parcel$$0) {
    com.zalreto.calendar.model.CalendarFareData calendarFareData$$1;
    if (parcel$$0.readInt() == -1) {
      calendarFareData$$1 = null;
    } else {
      calendarFareData$$1 = readCom_zalreto_calendar_model_CalendarFareData(parcel$$0);
    }
    calendarFareData$$0 = calendarFareData$$1;
  }

  /**
   * Stores the given reference as is; nothing is serialized until writeToParcel is called.
   */
  public CalendarFareData$$Parcelable(com.zalreto.calendar.model.CalendarFareData calendarFareData$$2) {
    calendarFareData$$0 = calendarFareData$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    if (calendarFareData$$0 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeCom_zalreto_calendar_model_CalendarFareData(calendarFareData$$0, parcel$$1, flags);
    }
  }

  /**
   * Reads the faresData marker and subtree first, then the info string, matching the write order;
   * swapping the two would make info read from the middle of the fare data.
   */
  private com.zalreto.calendar.model.CalendarFareData readCom_zalreto_calendar_model_CalendarFareData(android.os.Parcel parcel$$2) {
    com.zalreto.calendar.model.CalendarFareData calendarFareData$$3 = new com.zalreto.calendar.model.CalendarFareData();
    com.zalreto.calendar.model.CalendarFareData.FaresData faresData$$0;
    if (parcel$$2.readInt() == -1) {
      faresData$$0 = null;
    } else {
      faresData$$0 = readCom_zalreto_calendar_model_CalendarFareData$FaresData(parcel$$2);
    }
    calendarFareData$$3.faresData = faresData$$0;
    calendarFareData$$3.info = parcel$$2.readString();
    return calendarFareData$$3;
  }

  private com.zalreto.calendar.model.CalendarFareData.FaresData readCom_zalreto_calendar_model_CalendarFareData$FaresData(android.os.Parcel parcel$$3) {
    com.zalreto.calendar.model.CalendarFareData.FareData onWardFaresData$$0;
    com.zalreto.calendar.model.CalendarFareData.FareData returnFaresData$$0;
    com.zalreto.calendar.model.CalendarFareData.FaresData faresData$$1 = new com.zalreto.calendar.model.CalendarFareData.FaresData();
    if (parcel$$3.readInt() == -1) {
      returnFaresData$$0 = null;
    } else {
      returnFaresData$$0 = readCom_zalreto_calendar_model_CalendarFareData$FareData(parcel$$3);
    }
    faresData$$1.returnFaresData = returnFaresData$$0;
    if (parcel$$3.readInt() == -1) {
      onWardFaresData$$0 = null;
    } else {
      onWardFaresData$$0 = readCom_zalreto_calendar_model_CalendarFareData$FareData(parcel$$3);
    }
    faresData$$1.onWardFaresData = onWardFaresData$$0;
    return faresData$$1;
  }

  /**
   * The layout is min, max, map size, entries, then avg. For example, min 100, max 500, one entry
   * "k1" with fare 250, and avg 300 reads as ints 100 and 500, int 1, string k1, marker 1, int
   * 250, two colour strings, then int 300.
   */
  private com.zalreto.calendar.model.CalendarFareData.FareData readCom_zalreto_calendar_model_CalendarFareData$FareData(android.os.Parcel parcel$$4) {
    java.util.HashMap<java.lang.String, com.zalreto.calendar.model.CalendarFareData.Fare> fareList$$0;
    com.zalreto.calendar.model.CalendarFareData.FareData fareData$$2 = new com.zalreto.calendar.model.CalendarFareData.FareData();
    fareData$$2.minFareCount = parcel$$4.readInt();
    fareData$$2.maxFareCount = parcel$$4.readInt();
    int count$$0 = parcel$$4.readInt();
    // Any negative count yields a null map while 0 yields an empty map, so null and empty stay
    // distinct across a round trip.
    if (count$$0 < 0) {
      fareList$$0 = null;
    } else {
      fareList$$0 = new java.util.HashMap<java.lang.String, com.zalreto.calendar.model.CalendarFareData.Fare>();
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        java.lang.String key$$0;
        com.zalreto.calendar.model.CalendarFareData.Fare value$$0;
        key$$0 = parcel$$4.readString();
        if (parcel$$4.readInt() == -1) {
          value$$0 = null;
        } else {
          value$$0 = readCom_zalreto_calendar_model_CalendarFareData$Fare(parcel$$4);
        }
        // Keys written from a map are unique, so put does not overwrite anything here during a
        // round trip.
        fareList$$0.put(key$$0, value$$0);
      }
    }
    fareData$$2.fareList = fareList$$0;
    fareData$$2.avgFareCount = parcel$$4.readInt();
    return fareData$$2;
  }

  /**
   * There is no presence marker here because the caller has already read it.
   */
  private com.zalreto.calendar.model.CalendarFareData.Fare readCom_zalreto_calendar_model_CalendarFareData$Fare(android.os.Parcel parcel$$5) {
    com.zalreto.calendar.model.CalendarFareData.Fare fare$$0 = new com.zalreto.calendar.model.CalendarFareData.Fare();
    fare$$0.fare = parcel$$5.readInt();
    fare$$0.bgColor = parcel$$5.readString();
    fare$$0.textColor = parcel$$5.readString();
    return fare$$0;
  }

  private void writeCom_zalreto_calendar_model_CalendarFareData(com.zalreto.calendar.model.CalendarFareData calendarFareData$$4, android.os.Parcel parcel$$6, int flags) {
    if (calendarFareData$$4.faresData == null) {
      parcel$$6.writeInt(-1);
    } else {
      parcel$$6.writeInt(1);
      writeCom_zalreto_calendar_model_CalendarFareData$FaresData(calendarFareData$$4.faresData, parcel$$6, flags);
    }
    parcel$$6.writeString(calendarFareData$$4.info);
  }

  private void writeCom_zalreto_calendar_model_CalendarFareData$FaresData(com.zalreto.calendar.model.CalendarFareData.FaresData faresData$$2, android.os.Parcel parcel$$7, int flags) {
    if (faresData$$2.returnFaresData == null) {
      parcel$$7.writeInt(-1);
    } else {
      parcel$$7.writeInt(1);
      writeCom_zalreto_calendar_model_CalendarFareData$FareData(faresData$$2.returnFaresData, parcel$$7, flags);
    }
    if (faresData$$2.onWardFaresData == null) {
      parcel$$7.writeInt(-1);
    } else {
      parcel$$7.writeInt(1);
      writeCom_zalreto_calendar_model_CalendarFareData$FareData(faresData$$2.onWardFaresData, parcel$$7, flags);
    }
  }

  private void writeCom_zalreto_calendar_model_CalendarFareData$FareData(com.zalreto.calendar.model.CalendarFareData.FareData fareData$$3, android.os.Parcel parcel$$8, int flags) {
    parcel$$8.writeInt(fareData$$3.minFareCount);
    parcel$$8.writeInt(fareData$$3.maxFareCount);
    if (fareData$$3.fareList == null) {
      parcel$$8.writeInt(-1);
    } else {
      // The size goes first so the reader knows how many key/value pairs to consume. HashMap
      // iteration order is not fixed, but the reader rebuilds the map by key, so that order does
      // not matter.
      parcel$$8.writeInt(fareData$$3.fareList.size());
      for (java.util.Map.Entry<java.lang.String, com.zalreto.calendar.model.CalendarFareData.Fare> entry$$0: fareData$$3.fareList.entrySet()) {
        parcel$$8.writeString(entry$$0.getKey());
        if (entry$$0.getValue() == null) {
          parcel$$8.writeInt(-1);
        } else {
          parcel$$8.writeInt(1);
          writeCom_zalreto_calendar_model_CalendarFareData$Fare(entry$$0.getValue(), parcel$$8, flags);
        }
      }
    }
    parcel$$8.writeInt(fareData$$3.avgFareCount);
  }

  private void writeCom_zalreto_calendar_model_CalendarFareData$Fare(com.zalreto.calendar.model.CalendarFareData.Fare fare$$1, android.os.Parcel parcel$$9, int flags) {
    parcel$$9.writeInt(fare$$1.fare);
    parcel$$9.writeString(fare$$1.bgColor);
    parcel$$9.writeString(fare$$1.textColor);
  }

  /**
   * Returns 0 because no file descriptors are among the written contents.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Null when the wrapper was built from null or from a parcel whose marker was -1.
   */
  @Override
  public com.zalreto.calendar.model.CalendarFareData getParcel() {
    return calendarFareData$$0;
  }
}
