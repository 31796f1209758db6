/*
 * Wraps a FlightsWebCheckinAirlinesModel for an Android Parcel through Parceler's ParcelWrapper
 * contract. writeToParcel writes a presence flag, then the airline list as a count followed by
 * flagged entries, then the title. The Parcel constructor reads the same sequence back through
 * readFlightsWebCheckinAirlinesModel and readAirline, so each field must keep the same position on
 * both sides.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class FlightsWebCheckinAirlinesModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel> {

  /**
   * The wrapped model. It is null when built from null or when the leading flag was -1.
   */
  private com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel flightsWebCheckinAirlinesModel$$0;

  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  /**
   * Any leading int other than -1 means a model body follows.
   */
  public FlightsWebCheckinAirlinesModel$$Parcelable(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel flightsWebCheckinAirlinesModel = null;

    if (parcel.readInt() != -1) {
      flightsWebCheckinAirlinesModel = readFlightsWebCheckinAirlinesModel(parcel);
    }

    this.flightsWebCheckinAirlinesModel$$0 = flightsWebCheckinAirlinesModel;
  }

  public FlightsWebCheckinAirlinesModel$$Parcelable(com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel flightsWebCheckinAirlinesModel) {
    this.flightsWebCheckinAirlinesModel$$0 = flightsWebCheckinAirlinesModel;
  }

  /**
   * Writes -1 for a null model, otherwise 1 followed by the list and the title.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    if (flightsWebCheckinAirlinesModel$$0 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFlightsWebCheckinAirlinesModel(flightsWebCheckinAirlinesModel$$0, parcel, flags);
    }
  }

  private com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel readFlightsWebCheckinAirlinesModel(
      Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel flightsWebCheckinAirlinesModel
        = new com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel();
    List<com.valvaro.flightsv2.model.Airline> list2;
    // A negative count means a null list, so an empty list and a null list stay distinct after the
    // round trip.
    int n = parcel.readInt();
    if (n < 0) {
      list2 = null;
    } else {
      list2 = new ArrayList();
        

    // Loop through the different elements...
    int i = 0;
    // Each entry has its own flag. A list of [airline, null] arrives as 2, 1, four strings, -1.
    while (i < n) {
      com.valvaro.flightsv2.model.Airline object;
      if (parcel.readInt() == -1) {
        object = null;
      } else {
        object = readAirline(parcel);
      }

list2.add(object);
      i++;
    }
  }
  flightsWebCheckinAirlinesModel.airlines = list2;

    flightsWebCheckinAirlinesModel.title = parcel.readString();
    return flightsWebCheckinAirlinesModel;
  }

  /**
   * Reads four strings in writer order: code, check-in URL, name, icon URL. Null strings come back
   * as null because Parcel.writeString records null itself.
   */
  private com.valvaro.flightsv2.model.Airline readAirline(Parcel parcel) {
    com.valvaro.flightsv2.model.Airline airline = new com.valvaro.flightsv2.model.Airline();
    airline.code = parcel.readString();
    airline.webCheckinUrl = parcel.readString();
    airline.name = parcel.readString();
    airline.iconUrl = parcel.readString();
    return airline;
  }

  private void writeFlightsWebCheckinAirlinesModel(com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel flightsWebCheckinAirlinesModel, Parcel parcel, int flags) {
    List<com.valvaro.flightsv2.model.Airline> list1 = flightsWebCheckinAirlinesModel.airlines;
    if (list1 == null) {
      parcel.writeInt(-1);
    } else {
      // The size goes before the entries so the reader knows how many flagged airlines follow.
      parcel.writeInt(list1.size());
      for (com.valvaro.flightsv2.model.Airline airline : list1) {
        if (airline == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeAirline(airline, parcel, flags);
        }
      }
    }
    parcel.writeString(flightsWebCheckinAirlinesModel.title);
  }

  /**
   * Writes the string order readAirline expects; reordering one side alone scrambles the fields.
   */
  private void writeAirline(com.valvaro.flightsv2.model.Airline airline, Parcel parcel, int flags) {
    parcel.writeString(airline.code);
    parcel.writeString(airline.webCheckinUrl);
    parcel.writeString(airline.name);
    parcel.writeString(airline.iconUrl);
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  public int describeContents() {
    return 0;
  }

  public com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel getParcel() {
    return flightsWebCheckinAirlinesModel$$0;
  }

  /**
   * Creator Android uses to rebuild wrappers through the Parcel constructor.
   */
  public static final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return createWrapper(parcel);
    }

    @Override
    public Object[] newArray(int i) {
      return newWrapperArray(i);
    }

    public FlightsWebCheckinAirlinesModel$$Parcelable createWrapper(Parcel parcel) {
      return new FlightsWebCheckinAirlinesModel$$Parcelable(parcel);
    }

    public FlightsWebCheckinAirlinesModel$$Parcelable[] newWrapperArray(int i) {
      return new FlightsWebCheckinAirlinesModel$$Parcelable[i];
    }
  }
}
