/*
 * Writes and reads an AirlinePartner, with its nested FlightFareDetails and their two
 * OneWayFlightFareDetails, through an Android Parcel. Every nullable object or Integer is preceded
 * by a marker int, -1 for null and 1 for present, followed by the value; strings and the int
 * isSelected are written directly. The write helpers descend from partner to fare to one-way
 * fares, and the static read helpers mirror that walk in exactly the same order, since a Parcel
 * carries no field names and one missing or extra int shifts every later value. CREATOR builds the
 * wrapper and getParcel returns the partner.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AirlinePartner$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.AirlinePartner> {

  private com.valvaro.flightsv2.model.AirlinePartner airlinePartner$$0;

  public AirlinePartner$$Parcelable(android.os.Parcel parcel) {
    // a leading -1 marks a null AirlinePartner
    airlinePartner$$0 =
        (parcel.readInt() == -1)
            ? null
            : readcom_valvaro_flightsv2_model_AirlinePartner(parcel);
  }

  public AirlinePartner$$Parcelable(com.valvaro.flightsv2.model.AirlinePartner airlinePartner$$2) {
    airlinePartner$$0 = airlinePartner$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (airlinePartner$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_flightsv2_model_AirlinePartner(airlinePartner$$0, parcel$$0, flags);
    }
  }

  private void writecom_valvaro_flightsv2_model_AirlinePartner(
      com.valvaro.flightsv2.model.AirlinePartner airlinePartner$$2, Parcel parcel$$0, int flags) {
    // The fare comes first, before companyId, so the reader must consume its marker and all nested
    // values before the strings.
    if (airlinePartner$$2.fare == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_flightsv2_model_FlightFareDetails(airlinePartner$$2.fare, parcel$$0, flags);
    }
    parcel$$0.writeString(airlinePartner$$2.companyId);
    parcel$$0.writeString(airlinePartner$$2.name);
    // isSelected is a primitive int and so needs no null marker.
    parcel$$0.writeInt(airlinePartner$$2.isSelected);
    parcel$$0.writeString(airlinePartner$$2.iconUrl);
  }

  private void writecom_valvaro_flightsv2_model_FlightFareDetails(
      com.valvaro.flightsv2.model.FlightFareDetails flightFareDetails$$2,
      Parcel parcel$$0,
      int flags) {
    // Order: onward, total, convenienceFee, return, finalPayableValue, discount, tax.
    // readcom_valvaro_flightsv2_model_FlightFareDetails must match it.
    if (flightFareDetails$$2.onwardFareDetails == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_flightsv2_model_OneWayFlightFareDetails(
          flightFareDetails$$2.onwardFareDetails, parcel$$0, flags);
    }
    // A present Integer costs two ints, e.g. a total of 4500 is written as 1 then 4500, while a
    // null one costs a single -1.
    if (flightFareDetails$$2.total == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(flightFareDetails$$2.total);
    }
    if (flightFareDetails$$2.convenienceFee == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(flightFareDetails$$2.convenienceFee);
    }
    if (flightFareDetails$$2.returnFareDetails == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_flightsv2_model_OneWayFlightFareDetails(
          flightFareDetails$$2.returnFareDetails, parcel$$0, flags);
    }
    if (flightFareDetails$$2.finalPayableValue == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(flightFareDetails$$2.finalPayableValue);
    }
    if (flightFareDetails$$2.discount == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(flightFareDetails$$2.discount);
    }
    if (flightFareDetails$$2.tax == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(flightFareDetails$$2.tax);
    }
  }

  /**
   * Writes totalFare, tax and basicFare, each as marker plus value, in the order the one-way
   * reader expects.
   */
  private void writecom_valvaro_flightsv2_model_OneWayFlightFareDetails(
      com.valvaro.flightsv2.model.OneWayFlightFareDetails oneWayFlightFareDetails$$2,
      Parcel parcel$$0,
      int flags) {
    if (oneWayFlightFareDetails$$2.totalFare == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(oneWayFlightFareDetails$$2.totalFare);
    }
    if (oneWayFlightFareDetails$$2.tax == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(oneWayFlightFareDetails$$2.tax);
    }
    if (oneWayFlightFareDetails$$2.basicFare == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(oneWayFlightFareDetails$$2.basicFare);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are 0.
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.AirlinePartner getParcel() {
    return airlinePartner$$0;
  }

  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  private static com.valvaro.flightsv2.model.AirlinePartner
      readcom_valvaro_flightsv2_model_AirlinePartner(
          Parcel parcel$$1) {
    com.valvaro.flightsv2.model.AirlinePartner airlinePartner$$1 =
        new com.valvaro.flightsv2.model.AirlinePartner();
    // The marker is read here, not inside the helper, so the helper starts at the first fare
    // field.
    airlinePartner$$1.fare =
        (parcel$$1.readInt() == -1)
            ? null
            : readcom_valvaro_flightsv2_model_FlightFareDetails(parcel$$1);
    airlinePartner$$1.companyId = parcel$$1.readString();
    airlinePartner$$1.name = parcel$$1.readString();
    airlinePartner$$1.isSelected = parcel$$1.readInt();
    airlinePartner$$1.iconUrl = parcel$$1.readString();
    return airlinePartner$$1;
  }

  private static com.valvaro.flightsv2.model.FlightFareDetails
      readcom_valvaro_flightsv2_model_FlightFareDetails(
          Parcel parcel$$1) {
    com.valvaro.flightsv2.model.FlightFareDetails flightFareDetails$$1 =
        new com.valvaro.flightsv2.model.FlightFareDetails();
    // Onward fare details are read before total, matching the writer's order.
    flightFareDetails$$1.onwardFareDetails =
        (parcel$$1.readInt() == -1)
            ? null
            : readcom_valvaro_flightsv2_model_OneWayFlightFareDetails(parcel$$1);
    // Any negative marker means null, otherwise the next int is the value; the condition is
    // evaluated first, so ints 1, 4500 give a total of 4500, while -1 consumes one int and leaves
    // total null.
    flightFareDetails$$1.total =
        (parcel$$1.readInt() < 0) ? null : parcel$$1.readInt();
    flightFareDetails$$1.convenienceFee =
        (parcel$$1.readInt() < 0) ? null : parcel$$1.readInt();
    flightFareDetails$$1.returnFareDetails =
        (parcel$$1.readInt() == -1)
            ? null
            : readcom_valvaro_flightsv2_model_OneWayFlightFareDetails(parcel$$1);
    flightFareDetails$$1.finalPayableValue =
        (parcel$$1.readInt() < 0) ? null : parcel$$1.readInt();
    flightFareDetails$$1.discount =
        (parcel$$1.readInt() < 0) ? null : parcel$$1.readInt();
    flightFareDetails$$1.tax = (parcel$$1.readInt() < 0) ? null : parcel$$1.readInt();
    return flightFareDetails$$1;
  }

  private static com.valvaro.flightsv2.model.OneWayFlightFareDetails
      readcom_valvaro_flightsv2_model_OneWayFlightFareDetails(
          Parcel parcel$$1) {
    com.valvaro.flightsv2.model.OneWayFlightFareDetails oneWayFlightFareDetails$$1 =
        new com.valvaro.flightsv2.model.OneWayFlightFareDetails();
    // Same marker-then-value pattern: a null one-way field consumes one int, a present one two.
    oneWayFlightFareDetails$$1.totalFare =
        (parcel$$1.readInt() < 0) ? null : parcel$$1.readInt();
    oneWayFlightFareDetails$$1.tax =
        (parcel$$1.readInt() < 0) ? null : parcel$$1.readInt();
    oneWayFlightFareDetails$$1.basicFare =
        (parcel$$1.readInt() < 0) ? null : parcel$$1.readInt();
    return oneWayFlightFareDetails$$1;
  }

  /**
   * Lets Android create single wrappers from a Parcel and arrays of them.
   */
  public static final class ParcelableCreator
      implements Parcelable.Creator<AirlinePartner$$Parcelable> {
    @Override
    public AirlinePartner$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new AirlinePartner$$Parcelable(parcel);
    }

    @Override
    public AirlinePartner$$Parcelable[] newArray(int size) {
      return new AirlinePartner$$Parcelable[size];
    }
  }
}
