/*
 * Moves a FlightCombineItem through an Android Parcel by flattening its nested data by hand.
 * writeToParcel writes a -1/1 presence marker, then descends from FlightCombineItem into
 * FlightsCombineItemData, each FlightTripInfo with its Airline list, the FlightsDisplayFare and
 * the FlightFare list. The Parcel constructor, reached via CREATOR, reads the marker and walks the
 * matching read helpers. Nullable objects, boxed numbers and lists each carry a leading int so
 * that null can be told apart from a value. Each writer and reader pair must keep the same field
 * order.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightCombineItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightCombineItem> {

  /**
   * Wrapped item returned by getParcel; the writer copies only its data and viewType fields into
   * the Parcel.
   */
  private com.valvaro.flightsv2.model.FlightCombineItem flightCombineItem$$0;

  /**
   * A -1 marker yields a null wrapped item; otherwise the whole tree is read.
   */
  public FlightCombineItem$$Parcelable(android.os.Parcel parcel$$8) {
    flightCombineItem$$0 = (parcel$$8.readInt() == -1) ? null : readcom_valvaro_flightsv2_model_FlightCombineItem(parcel$$8);
  }

  public FlightCombineItem$$Parcelable(com.valvaro.flightsv2.model.FlightCombineItem flightCombineItem$$2) {
    flightCombineItem$$0 = flightCombineItem$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (flightCombineItem$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_flightsv2_model_FlightCombineItem(flightCombineItem$$0, parcel$$0, flags);
    }
  }

  /**
   * Airline layout is code, webCheckinUrl, name, iconUrl, matching
   * readcom_valvaro_flightsv2_model_Airline.
   */
  private void writecom_valvaro_flightsv2_model_Airline(com.valvaro.flightsv2.model.Airline airline, android.os.Parcel parcel$$1, int flags) {
    parcel$$1.writeString(airline.code);
    parcel$$1.writeString(airline.webCheckinUrl);
    parcel$$1.writeString(airline.name);
    parcel$$1.writeString(airline.iconUrl);
  }

  /**
   * Three ints in the order isDiscounted, fare, companyId. The reader must take them in the same
   * order, because all three are ints and a swap would raise no error.
   */
  private void writecom_valvaro_flightsv2_model_FlightsDisplayFare(FlightsDisplayFare flightsDisplayFare, android.os.Parcel parcel$$2, int flags) {
    parcel$$2.writeInt(flightsDisplayFare.isDiscounted);
    parcel$$2.writeInt(flightsDisplayFare.fare);
    parcel$$2.writeInt(flightsDisplayFare.companyId);
  }

  /**
   * Only fare then companyId, as two ints with no marker of their own; the caller writes the
   * presence marker.
   */
  private void writecom_valvaro_flightsv2_model_FlightFare(com.valvaro.flightsv2.model.FlightFare flightFare, android.os.Parcel parcel$$3, int flags) {
    parcel$$3.writeInt(flightFare.fare);
    parcel$$3.writeInt(flightFare.companyId);
  }

  /**
   * Layout: duration, departTime, arrivalTimeStamp, arrivalTime, airlines, stops, departTimeStamp.
   * Each boxed Long gets a 1/-1 marker and is written only when present, so a null timestamp takes
   * one int and a set one takes an int plus a long. The airlines list is written as its size (or
   * -1 for null), followed by a marker and four strings for each element.
   */
  private void writecom_valvaro_flightsv2_model_FlightTripInfo(FlightTripInfo flightTripInfo, android.os.Parcel parcel$$4, int flags) {
    parcel$$4.writeString(flightTripInfo.duration);
    parcel$$4.writeString(flightTripInfo.departTime);
    if (flightTripInfo.arrivalTimeStamp == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(1);
      parcel$$4.writeLong(flightTripInfo.arrivalTimeStamp);
    }
    parcel$$4.writeString(flightTripInfo.arrivalTime);
    if (flightTripInfo.airlines == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(flightTripInfo.airlines.size());
      for (com.valvaro.flightsv2.model.Airline airline$$0 : flightTripInfo.airlines) {
        if (airline$$0 == null) {
          parcel$$4.writeInt(-1);
        } else {
          parcel$$4.writeInt(1);
          writecom_valvaro_flightsv2_model_Airline(airline$$0, parcel$$4, flags);
        }
      }
    }
    parcel$$4.writeString(flightTripInfo.stops);
    if (flightTripInfo.departTimeStamp == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(1);
      parcel$$4.writeLong(flightTripInfo.departTimeStamp);
    }
  }

  /**
   * Order: inbound, outbound, segmentId, displayFare, hasFreeMeal, isHandBaggageFare, fares,
   * isRefundable. Inbound comes before outbound here and in the reader; swapping the two on one
   * side only would exchange the legs.
   */
  private void writecom_valvaro_flightsv2_model_FlightsCombineItemData(com.valvaro.flightsv2.model.FlightsCombineItemData flightsCombineItemData, android.os.Parcel parcel$$5, int flags) {
    if (flightsCombineItemData.inbound == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      writecom_valvaro_flightsv2_model_FlightTripInfo(flightsCombineItemData.inbound, parcel$$5, flags);
    }
    if (flightsCombineItemData.outbound == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      writecom_valvaro_flightsv2_model_FlightTripInfo(flightsCombineItemData.outbound, parcel$$5, flags);
    }
    parcel$$5.writeString(flightsCombineItemData.segmentId);
    if (flightsCombineItemData.displayFare == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      writecom_valvaro_flightsv2_model_FlightsDisplayFare(flightsCombineItemData.displayFare, parcel$$5, flags);
    }
    // These two flags and isRefundable are written bare, with no null marker, and are read back
    // the same way.
    parcel$$5.writeInt(flightsCombineItemData.hasFreeMeal);
    parcel$$5.writeInt(flightsCombineItemData.isHandBaggageFare);
    if (flightsCombineItemData.fares == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(flightsCombineItemData.fares.size());
      for (com.valvaro.flightsv2.model.FlightFare flightFare$$0 : flightsCombineItemData.fares) {
        if (flightFare$$0 == null) {
          parcel$$5.writeInt(-1);
        } else {
          parcel$$5.writeInt(1);
          writecom_valvaro_flightsv2_model_FlightFare(flightFare$$0, parcel$$5, flags);
        }
      }
    }
    parcel$$5.writeInt(flightsCombineItemData.isRefundable);
  }

  /**
   * data, with its marker, goes first and viewType second. A null viewType writes -1; a set one
   * writes 1 and then the value, so viewType 2 becomes 1, 2.
   */
  private void writecom_valvaro_flightsv2_model_FlightCombineItem(com.valvaro.flightsv2.model.FlightCombineItem flightCombineItem, android.os.Parcel parcel$$6, int flags) {
    if (flightCombineItem.data == null) {
      parcel$$6.writeInt(-1);
    } else {
      parcel$$6.writeInt(1);
      writecom_valvaro_flightsv2_model_FlightsCombineItemData(flightCombineItem.data, parcel$$6, flags);
    }
    if (flightCombineItem.viewType == null) {
      parcel$$6.writeInt(-1);
    } else {
      parcel$$6.writeInt(1);
      parcel$$6.writeInt(flightCombineItem.viewType);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.FlightCombineItem getParcel() {
    return flightCombineItem$$0;
  }

  /**
   * Static creator used by Android to unparcel; createFromParcel forwards to the Parcel
   * constructor.
   */
  public static final android.os.Parcelable.Creator<FlightCombineItem$$Parcelable> CREATOR = new android.os.Parcelable.Creator<FlightCombineItem$$Parcelable>() {
    @Override
    public FlightCombineItem$$Parcelable createFromParcel(android.os.Parcel parcel$$9) {
      return new FlightCombineItem$$Parcelable(parcel$$9);
    }

    @Override
    public FlightCombineItem$$Parcelable[] newArray(int size) {
      return new FlightCombineItem$$Parcelable[size];
    }
  };

  /**
   * Reads the four airline strings in write order into a new Airline.
   */
  private com.valvaro.flightsv2.model.Airline readcom_valvaro_flightsv2_model_Airline(android.os.Parcel parcel$$10) {
    com.valvaro.flightsv2.model.Airline airline = new com.valvaro.flightsv2.model.Airline();
    airline.code = parcel$$10.readString();
    airline.webCheckinUrl = parcel$$10.readString();
    airline.name = parcel$$10.readString();
    airline.iconUrl = parcel$$10.readString();
    return airline;
  }

  /**
   * Reads isDiscounted, fare and companyId in the order
   * writecom_valvaro_flightsv2_model_FlightsDisplayFare wrote them.
   */
  private FlightsDisplayFare readcom_valvaro_flightsv2_model_FlightsDisplayFare(android.os.Parcel parcel$$11) {
    FlightsDisplayFare flightsDisplayFare = new FlightsDisplayFare();
    flightsDisplayFare.isDiscounted = parcel$$11.readInt();
    flightsDisplayFare.fare = parcel$$11.readInt();
    flightsDisplayFare.companyId = parcel$$11.readInt();
    return flightsDisplayFare;
  }

  private com.valvaro.flightsv2.model.FlightFare readcom_valvaro_flightsv2_model_FlightFare(android.os.Parcel parcel$$12) {
    com.valvaro.flightsv2.model.FlightFare flightFare = new com.valvaro.flightsv2.model.FlightFare();
    flightFare.fare = parcel$$12.readInt();
    flightFare.companyId = parcel$$12.readInt();
    return flightFare;
  }

  /**
   * Boxed timestamps are restored by testing the marker with < 0, so the -1 written for null gives
   * null and the 1 written for a value triggers readLong. The airline count works the same way: -1
   * gives a null list, 0 an empty list, and n reads n marker-prefixed entries, keeping null
   * entries in place.
   */
  private FlightTripInfo readcom_valvaro_flightsv2_model_FlightTripInfo(android.os.Parcel parcel$$13) {
    FlightTripInfo flightTripInfo = new FlightTripInfo();
    flightTripInfo.duration = parcel$$13.readString();
    flightTripInfo.departTime = parcel$$13.readString();
    int int$$0 = parcel$$13.readInt();
    java.lang.Long long$$0;
    if (int$$0 < 0) {
      long$$0 = null;
    } else {
      long$$0 = parcel$$13.readLong();
    }
    flightTripInfo.arrivalTimeStamp = long$$0;
    flightTripInfo.arrivalTime = parcel$$13.readString();
    int int$$1 = parcel$$13.readInt();
    java.util.List<com.valvaro.flightsv2.model.Airline> list$$0;
    if (int$$1 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.valvaro.flightsv2.model.Airline>();
      for (int int$$2 = 0; int$$2 < int$$1; int$$2++)
      {
        com.valvaro.flightsv2.model.Airline airline$$1;
        if (parcel$$13.readInt() == -1) {
          airline$$1 = null;
        } else {
          airline$$1 = readcom_valvaro_flightsv2_model_Airline(parcel$$13);
        }
        list$$0.add(airline$$1);
      }
    }
    flightTripInfo.airlines = list$$0;
    flightTripInfo.stops = parcel$$13.readString();
    int int$$3 = parcel$$13.readInt();
    java.lang.Long long$$2;
    if (int$$3 < 0) {
      long$$2 = null;
    } else {
      long$$2 = parcel$$13.readLong();
    }
    flightTripInfo.departTimeStamp = long$$2;
    return flightTripInfo;
  }

  /**
   * Reads the fields in the writer's order; hasFreeMeal, isHandBaggageFare and isRefundable are
   * read without markers, as they were written.
   */
  private FlightsCombineItemData readcom_valvaro_flightsv2_model_FlightsCombineItemData(android.os.Parcel parcel$$15) {
    FlightsCombineItemData flightsCombineItemData = new FlightsCombineItemData();
    FlightTripInfo flightTripInfo$$0;
    if (parcel$$15.readInt() == -1) {
      flightTripInfo$$0 = null;
    } else {
      flightTripInfo$$0 = readcom_valvaro_flightsv2_model_FlightTripInfo(parcel$$15);
    }
    flightsCombineItemData.inbound = flightTripInfo$$0;
    FlightTripInfo flightTripInfo$$1;
    if (parcel$$15.readInt() == -1) {
      flightTripInfo$$1 = null;
    } else {
      flightTripInfo$$1 = readcom_valvaro_flightsv2_model_FlightTripInfo(parcel$$15);
    }
    flightsCombineItemData.outbound = flightTripInfo$$1;
    flightsCombineItemData.segmentId = parcel$$15.readString();
    FlightsDisplayFare flightsDisplayFare$$0;
    if (parcel$$15.readInt() == -1) {
      flightsDisplayFare$$0 = null;
    } else {
      flightsDisplayFare$$0 = readcom_valvaro_flightsv2_model_FlightsDisplayFare(parcel$$15);
    }
    flightsCombineItemData.displayFare = flightsDisplayFare$$0;
    flightsCombineItemData.hasFreeMeal = parcel$$15.readInt();
    flightsCombineItemData.isHandBaggageFare = parcel$$15.readInt();
    // Example: a fares list holding one FlightFare with fare 500 and companyId 3 arrives as 1, 1,
    // 500, 3 and is rebuilt as a one-element ArrayList.
    int int$$4 = parcel$$15.readInt();
    java.util.List<com.valvaro.flightsv2.model.FlightFare> list$$2;
    if (int$$4 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new java.util.ArrayList<com.valvaro.flightsv2.model.FlightFare>();
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++)
      {
        com.valvaro.flightsv2.model.FlightFare flightFare$$1;
        if (parcel$$15.readInt() == -1) {
          flightFare$$1 = null;
        } else {
          flightFare$$1 = readcom_valvaro_flightsv2_model_FlightFare(parcel$$15);
        }
        list$$2.add(flightFare$$1);
      }
    }
    flightsCombineItemData.fares = list$$2;
    flightsCombineItemData.isRefundable = parcel$$15.readInt();
    return flightsCombineItemData;
  }

  /**
   * data is read before viewType, matching writecom_valvaro_flightsv2_model_FlightCombineItem. A
   * negative viewType marker leaves viewType null.
   */
  private com.valvaro.flightsv2.model.FlightCombineItem readcom_valvaro_flightsv2_model_FlightCombineItem(android.os.Parcel parcel$$17) {
    com.valvaro.flightsv2.model.FlightCombineItem flightCombineItem = new com.valvaro.flightsv2.model.FlightCombineItem();
    FlightsCombineItemData flightsCombineItemData$$0;
    if (parcel$$17.readInt() == -1) {
      flightsCombineItemData$$0 = null;
    } else {
      flightsCombineItemData$$0 = readcom_valvaro_flightsv2_model_FlightsCombineItemData(parcel$$17);
    }
    flightCombineItem.data = flightsCombineItemData$$0;
    java.lang.Integer integer$$0;
    int int$$6 = parcel$$17.readInt();
    if (int$$6 < 0) {
      integer$$0 = null;
    } else {
      integer$$0 = parcel$$17.readInt();
    }
    flightCombineItem.viewType = integer$$0;
    return flightCombineItem;
  }
}
