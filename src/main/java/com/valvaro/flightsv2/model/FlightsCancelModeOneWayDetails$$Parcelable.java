/*
 * Flattens a FlightsCancelModeOneWayDetails tree (two strings, a list of cancel modes, and a
 * flight block holding two airports) into an Android Parcel and rebuilds it from one, as a
 * Parceler wrapper. writeToParcel walks the object depth first through the private write helpers,
 * and the Parcel constructor walks the same path through the read helpers, so every field must be
 * written and read in exactly the same sequence. Each nullable object or list is preceded by an
 * int marker: -1 for null, otherwise 1 or the list size. The wrapped object is the only state,
 * handed back by getParcel.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class FlightsCancelModeOneWayDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsCancelModeOneWayDetails>
{

  /**
   * The wrapped object; it may be null, and a null survives a round trip as a lone -1 marker.
   */
  private com.valvaro.flightsv2.model.FlightsCancelModeOneWayDetails flightsCancelModeOneWayDetails;

  public FlightsCancelModeOneWayDetails$$Parcelable(com.valvaro.flightsv2.model.FlightsCancelModeOneWayDetails details) {
    flightsCancelModeOneWayDetails = details;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The leading marker lets the Parcel constructor tell a null wrapper from a real object, so it
    // must stay the first int written.
    if (flightsCancelModeOneWayDetails == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeFlightsCancelModeOneWayDetails(flightsCancelModeOneWayDetails, parcel, flags);
    }
  }

  private void writeFlightsCancelModeOneWayDetails(com.valvaro.flightsv2.model.FlightsCancelModeOneWayDetails details, Parcel parcel, int flags) {
    parcel .writeString(details.displaySubtext);
    parcel .writeString(details.displayText);
    // A null list is written as -1; otherwise its size comes first, followed by one marker per
    // element. For [modeA, null] the ints are 2, then 1 with modeA's four fields, then -1, and an
    // empty list writes just 0.
    if (details.cancelModes == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(details.cancelModes.size());
      for (com.valvaro.flightsv2.model.FlightsCancelMode mode : details.cancelModes) {
        if (mode == null) {
          parcel .writeInt(-1);
        } else {
          parcel .writeInt(1);
          writeFlightsCancelMode(mode, parcel, flags);
        }
      }
    }
    if (details.flightDetails == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeFightsCancelOnewayFlightDetails(details.flightDetails, parcel, flags);
    }
  }

  private void writeFlightsCancelMode(com.valvaro.flightsv2.model.FlightsCancelMode mode, Parcel parcel, int flags) {
    // Both ints are written with no null marker, so each always takes exactly one slot.
    parcel .writeInt(mode.isSelected);
    parcel .writeInt(mode.id);
    parcel .writeString(mode.text);
    parcel .writeString(mode.subText);
  }

  private void writeFightsCancelOnewayFlightDetails(com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails details, Parcel parcel, int flags) {
    // Destination is written before source and the reader restores des first; swapping these
    // blocks on one side only would put each airport in the other field.
    if (details.des == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeAirport(details.des, parcel, flags);
    }
    if (details.src == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeAirport(details.src, parcel, flags);
    }
    parcel .writeString(details.iconUrl);
    parcel .writeString(details.subText);
  }

  private void writeAirport(com.valvaro.flightsv2.model.Airport airport, Parcel parcel, int flags) {
    parcel .writeString(airport.code);
    parcel .writeString(airport.city);
    parcel .writeString(airport.countryCode);
    parcel .writeString(airport.name);
  }

  /**
   * Returns 0 because nothing written into the parcel is a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.FlightsCancelModeOneWayDetails getParcel() {
    return flightsCancelModeOneWayDetails;
  }

  /**
   * Android looks up this static field by the exact name CREATOR to rebuild the wrapper from a
   * Parcel.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator implements Parcelable.Creator<FlightsCancelModeOneWayDetails$$Parcelable> {

    @Override
    public FlightsCancelModeOneWayDetails$$Parcelable createFromParcel(Parcel parcel) {
      return new FlightsCancelModeOneWayDetails$$Parcelable(parcel);
    }

    @Override
    public FlightsCancelModeOneWayDetails$$Parcelable[] newArray(int size) {
      return new FlightsCancelModeOneWayDetails$$Parcelable[size];
    }

  }

  /**
   * Reads the marker written first by writeToParcel; -1 yields a null wrapped object, and anything
   * else reads the full tree.
   */
  public FlightsCancelModeOneWayDetails$$Parcelable(Parcel parcel) {
    flightsCancelModeOneWayDetails = ((parcel .readInt()) == -1) ? null : readFlightsCancelModeOneWayDetails(parcel);
  }

  private FlightsCancelModeOneWayDetails readFlightsCancelModeOneWayDetails(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsCancelModeOneWayDetails details = new com.valvaro.flightsv2.model.FlightsCancelModeOneWayDetails();
    details.displaySubtext = parcel .readString();
    details.displayText = parcel .readString();
    // Any negative length restores null, while 0 restores an empty ArrayList rather than null. The
    // list is always rebuilt as an ArrayList whatever List type was written, and null elements
    // come back as null entries at the same positions.
    int length = parcel .readInt();
    ArrayList<com.valvaro.flightsv2.model.FlightsCancelMode> list;
    if (length < 0) {
      list = null;
    } else {
      list = new ArrayList<com.valvaro.flightsv2.model.FlightsCancelMode>();
      for (int i = 0; i < length; i++) {
        com.valvaro.flightsv2.model.FlightsCancelMode mode = ((parcel .readInt()) == -1) ? null : readFlightsCancelMode(parcel);
        list .add(mode);
      }
    }
    details.cancelModes = list;
    // Must follow the cancel-mode list, matching the write order in
    // writeFlightsCancelModeOneWayDetails.
    details.flightDetails = ((parcel .readInt()) == -1) ? null : readFightsCancelOnewayFlightDetails(parcel);
    return details;
  }

  private com.valvaro.flightsv2.model.FlightsCancelMode readFlightsCancelMode(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsCancelMode mode = new com.valvaro.flightsv2.model.FlightsCancelMode();
    mode.isSelected = parcel .readInt();
    mode.id = parcel .readInt();
    mode.text = parcel .readString();
    mode.subText = parcel .readString();
    return mode;
  }

  private com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails readFightsCancelOnewayFlightDetails(Parcel parcel) {
    com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails details = new com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails();
    details.des = ((parcel .readInt()) == -1) ? null : readAirport(parcel);
    details.src = ((parcel .readInt()) == -1) ? null : readAirport(parcel);
    details.iconUrl = parcel .readString();
    details.subText = parcel .readString();
    return details;
  }

  /**
   * Reads the four strings in the order code, city, country code, name, the same order
   * writeAirport uses.
   */
  private com.valvaro.flightsv2.model.Airport readAirport(Parcel parcel) {
    com.valvaro.flightsv2.model.Airport airport = new com.valvaro.flightsv2.model.Airport();
    airport.code = parcel .readString();
    airport.city = parcel .readString();
    airport.countryCode = parcel .readString();
    airport.name = parcel .readString();
    return airport;
  }

}
