/*
 * Parcels a FlightSplitItem together with its FlightSplitItemData and the fares, display fare and
 * airlines nested in it, and restores it from a Parcel through CREATOR. writeToParcel descends
 * through writeFlightSplitItem and writeFlightSplitItemData into the writers for FlightFare,
 * FlightsDisplayFare and Airline. The Parcel constructor mirrors that descent with the matching
 * read methods. Nullable objects and boxed numbers are preceded by -1 for null or 1 for present,
 * and lists by -1 or their size; ints and strings are written bare. Reading consumes values in the
 * exact order they were written, so a change to one writer must be mirrored in its reader.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightSplitItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightSplitItem>
{

  /**
   * May be null, which is written as a lone -1 marker.
   */
  private com.valvaro.flightsv2.model.FlightSplitItem flightSplitItem;

  public FlightSplitItem$$Parcelable(com.valvaro.flightsv2.model.FlightSplitItem item) {
    flightSplitItem = item;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (flightSplitItem == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeFlightSplitItem(flightSplitItem, parcel, flags);
    }
  }

  private void writeFlightSplitItem(com.valvaro.flightsv2.model.FlightSplitItem item, Parcel parcel, int flags) {
    // The item writes two sections: its data object behind a marker, then the viewType Integer
    // behind a marker.
    if (item .data == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeFlightSplitItemData(item .data, parcel, flags);
    }
    if (item .viewType == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      parcel .writeInt(item .viewType.intValue());
    }
  }

  private void writeFlightSplitItemData(com.valvaro.flightsv2.model.FlightSplitItemData data, Parcel parcel, int flags) {
    // Data fields go in this order: departTime, arrivalTimeStamp, hasFreeMeal, isHandBaggageFare,
    // departTimeStamp, fares, isRefundable, duration, arrivalTime, segmentId, displayFare,
    // airlines, stops; readFlightSplitItemData follows it exactly.
    parcel .writeString(data .departTime);
    // The timestamps are Long values, so a present one takes an int marker followed by a long
    // rather than an int.
    if (data .arrivalTimeStamp == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      parcel .writeLong(data .arrivalTimeStamp.longValue());
    }
    // These flags go through writeInt with no marker, so the reader takes exactly one int for
    // each.
    parcel .writeInt(data .hasFreeMeal);
    parcel .writeInt(data .isHandBaggageFare);
    if (data .departTimeStamp == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      parcel .writeLong(data .departTimeStamp.longValue());
    }
    if (data .fares == null) {
      parcel .writeInt(-1);
    } else {
      // The size tells the reader how many times to loop; one fare with fare 2500 and companyId 3
      // gives 1, 1, 2500, 3, a null list gives -1, and an empty list gives 0.
      parcel .writeInt(data .fares.size());
      for ( com.valvaro.flightsv2.model.FlightFare fare : data .fares) {
        if (fare == null) {
          parcel .writeInt(-1);
        } else {
          parcel .writeInt(1);
          writeFlightFare(fare, parcel, flags);
        }
      }
    }
    parcel .writeInt(data .isRefundable);
    parcel .writeString(data .duration);
    parcel .writeString(data .arrivalTime);
    parcel .writeString(data .segmentId);
    if (data .displayFare == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeFlightsDisplayFare(data .displayFare, parcel, flags);
    }
    if (data .airlines == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(data .airlines.size());
      for ( com.valvaro.flightsv2.model.Airline airline : data .airlines) {
        if (airline == null) {
          parcel .writeInt(-1);
        } else {
          parcel .writeInt(1);
          writeAirline(airline, parcel, flags);
        }
      }
    }
    parcel .writeString(data .stops);
  }

  private void writeFlightFare(com.valvaro.flightsv2.model.FlightFare fare, Parcel parcel, int flags) {
    // A fare has no markers of its own and takes two ints.
    parcel .writeInt(fare .fare);
    parcel .writeInt(fare .companyId);
  }

  /**
   * Three ints in this order; readFlightsDisplayFare reads isDiscounted, fare and companyId back
   * in the same order.
   */
  private void writeFlightsDisplayFare(com.valvaro.flightsv2.model.FlightsDisplayFare fare, Parcel parcel, int flags) {
    parcel .writeInt(fare .isDiscounted);
    parcel .writeInt(fare .fare);
    parcel .writeInt(fare .companyId);
  }

  private void writeAirline(com.valvaro.flightsv2.model.Airline airline, Parcel parcel, int flags) {
    // Four strings with no markers, because writeString records null itself.
    parcel .writeString(airline .code);
    parcel .writeString(airline .webCheckinUrl);
    parcel .writeString(airline .name);
    parcel .writeString(airline .iconUrl);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.FlightSplitItem getParcel() {
    return flightSplitItem;
  }

  public static final Parcelable.Creator<com.valvaro.flightsv2.model.FlightSplitItem$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.flightsv2.model.FlightSplitItem$$Parcelable>() {


    @Override
    public com.valvaro.flightsv2.model.FlightSplitItem$$Parcelable createFromParcel(Parcel parcel) {
      return new com.valvaro.flightsv2.model.FlightSplitItem$$Parcelable(parcel);
    }

    @Override
    public com.valvaro.flightsv2.model.FlightSplitItem$$Parcelable[] newArray(int size) {
      return new com.valvaro.flightsv2.model.FlightSplitItem$$Parcelable[size];
    }
  }
  ;

  public FlightSplitItem$$Parcelable(Parcel parcel) {
    // A -1 marker yields a null item without reading anything further from the parcel.
    flightSplitItem = (parcel . readInt() == -1) ? null : readFlightSplitItem(parcel);
  }

  private com.valvaro.flightsv2.model.FlightSplitItem readFlightSplitItem(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightSplitItem item = new com.valvaro.flightsv2.model.FlightSplitItem();
    // data is checked against exactly -1 and viewType against any negative value; both tests agree
    // because the writer emits only -1 or 1.
    item .data = (parcel . readInt() == -1) ? null : readFlightSplitItemData(parcel);
    item .viewType = (parcel . readInt() < 0) ? null : parcel . readInt();
    return item;
  }

  private com.valvaro.flightsv2.model.FlightSplitItemData readFlightSplitItemData(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightSplitItemData data = new com.valvaro.flightsv2.model.FlightSplitItemData();
    data .departTime = parcel . readString();
    // The marker is read as an int and the value as a long, matching writeFlightSplitItemData.
    data .arrivalTimeStamp = (parcel . readInt() < 0) ? null : parcel . readLong();
    data .hasFreeMeal = parcel . readInt();
    data .isHandBaggageFare = parcel . readInt();
    data .departTimeStamp = (parcel . readInt() < 0) ? null : parcel . readLong();
    java.util.List<com.valvaro.flightsv2.model.FlightFare> fares;
    int fareCount = parcel . readInt();
    // The writer emits a negative count only for a null list, so this restores null rather than an
    // empty list.
    if (fareCount < 0) {
      fares = null;
    } else {
      fares = new java.util.ArrayList<com.valvaro.flightsv2.model.FlightFare>();
      for (int i = 0; i < fareCount; i++) {
        com.valvaro.flightsv2.model.FlightFare fare = parcel . readInt() == -1 ? null : readFlightFare(parcel);
        fares .add(fare);
      }
    }
    data .fares = fares;
    data .isRefundable = parcel . readInt();
    data .duration = parcel . readString();
    data .arrivalTime = parcel . readString();
    data .segmentId = parcel . readString();
    data .displayFare = (parcel . readInt() == -1) ? null : readFlightsDisplayFare(parcel);
    java.util.List<com.valvaro.flightsv2.model.Airline> airlines;
    int airlineCount = parcel . readInt();
    if (airlineCount < 0) {
      airlines = null;
    } else {
      airlines = new java.util.ArrayList<com.valvaro.flightsv2.model.Airline>();
      for (int i = 0; i < airlineCount; i++) {
        // Each airline has its own marker, so null entries come back as null elements in the list.
        com.valvaro.flightsv2.model.Airline airline = parcel . readInt() == -1 ? null : readAirline(parcel);
        airlines .add(airline);
      }
    }
    data .airlines = airlines;
    data .stops = parcel . readString();
    return data;
  }

  private com.valvaro.flightsv2.model.FlightFare readFlightFare(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightFare fare = new com.valvaro.flightsv2.model.FlightFare();
    fare .fare = parcel . readInt();
    fare .companyId = parcel . readInt();
    return fare;
  }

  private com.valvaro.flightsv2.model.FlightsDisplayFare readFlightsDisplayFare(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsDisplayFare fare = new com.valvaro.flightsv2.model.FlightsDisplayFare();
    fare .isDiscounted = parcel . readInt();
    fare .fare = parcel . readInt();
    fare .companyId = parcel . readInt();
    return fare;
  }

  private com.valvaro.flightsv2.model.Airline readAirline(Parcel parcel) {
    com.valvaro.flightsv2.model.Airline airline = new com.valvaro.flightsv2.model.Airline();
    airline .code = parcel . readString();
    airline .webCheckinUrl = parcel . readString();
    airline .name = parcel . readString();
    airline .iconUrl = parcel . readString();
    return airline;
  }
}
