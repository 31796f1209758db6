/*
 * Wraps a FlightsUpdatedFareModel for an Android Parcel through Parceler's ParcelWrapper contract.
 * writeToParcel flags the model, then writes its single fare field, which holds onward and return
 * one-way details plus several boxed amounts. The Parcel constructor reads them back in the same
 * order through mirrored private helpers. Every nullable value is -1 when absent or 1 followed by
 * its data when present, so the reader and writer must list fields in identical order.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightsUpdatedFareModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsUpdatedFareModel> {

  /**
   * The wrapped model. It is null when built from null or when the leading flag read was -1, and
   * it is returned by getParcel.
   */
  private com.valvaro.flightsv2.model.FlightsUpdatedFareModel flightsUpdatedFareModel$$0;

  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  /**
   * Any leading int other than -1 means a model body follows.
   */
  public FlightsUpdatedFareModel$$Parcelable(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsUpdatedFareModel flightsUpdatedFareModel = null;

    if (parcel.readInt() != -1) {
      flightsUpdatedFareModel = readFlightsUpdatedFareModel(parcel);
    }

    this.flightsUpdatedFareModel$$0 = flightsUpdatedFareModel;
  }

  /**
   * Stores the reference as given, so the model's state at writeToParcel time is what gets
   * written.
   */
  public FlightsUpdatedFareModel$$Parcelable(com.valvaro.flightsv2.model.FlightsUpdatedFareModel flightsUpdatedFareModel) {
    this.flightsUpdatedFareModel$$0 = flightsUpdatedFareModel;
  }

  /**
   * Writes -1 for a null model, otherwise 1 followed by the body.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    if (flightsUpdatedFareModel$$0 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFlightsUpdatedFareModel(flightsUpdatedFareModel$$0, parcel, flags);
    }
  }

  /**
   * The model has only the fare field, so its body is one flag followed, when present, by the fare
   * details.
   */
  private com.valvaro.flightsv2.model.FlightsUpdatedFareModel readFlightsUpdatedFareModel(
      Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsUpdatedFareModel flightsUpdatedFareModel
        = new com.valvaro.flightsv2.model.FlightsUpdatedFareModel();
    com.valvaro.flightsv2.model.FlightFareDetails flightFareDetails;
    if (parcel.readInt() == -1) {
      flightFareDetails = null;
    } else {
      flightFareDetails = readFlightFareDetails(parcel);
    }

flightsUpdatedFareModel.fare = flightFareDetails;
    return flightsUpdatedFareModel;
  }

  /**
   * Reads seven values in writer order: onward details, total, convenience fee, return details,
   * final payable, discount, tax. Onward and return both use readOneWayFlightFareDetails with the
   * same layout.
   */
  private com.valvaro.flightsv2.model.FlightFareDetails readFlightFareDetails(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightFareDetails flightFareDetails
        = new com.valvaro.flightsv2.model.FlightFareDetails();
    com.valvaro.flightsv2.model.OneWayFlightFareDetails object;
    if (parcel.readInt() == -1) {
      object = null;
    } else {
      object = readOneWayFlightFareDetails(parcel);
    }

flightFareDetails.onwardFareDetails = object;
    Integer total;
    // Any negative flag reads as null. A total of 4500 appears as 1, 4500, while a null total is a
    // lone -1.
    if (parcel.readInt() < 0) {
      total = null;
    } else {
      total = Integer.valueOf(parcel.readInt());
    }

flightFareDetails.total = total;
    Integer convenienceFee;
    if (parcel.readInt() < 0) {
      convenienceFee = null;
    } else {
      convenienceFee = Integer.valueOf(parcel.readInt());
    }

flightFareDetails.convenienceFee = convenienceFee;
    // Return details have their own flag, so either onward or return can be null without affecting
    // the other.
    com.valvaro.flightsv2.model.OneWayFlightFareDetails returnFareDetails;
    if (parcel.readInt() == -1) {
      returnFareDetails = null;
    } else {
      returnFareDetails = readOneWayFlightFareDetails(parcel);
    }

flightFareDetails.returnFareDetails = returnFareDetails;
    Integer finalPayableValue;
    if (parcel.readInt() < 0) {
      finalPayableValue = null;
    } else {
      finalPayableValue = Integer.valueOf(parcel.readInt());
    }

flightFareDetails.finalPayableValue = finalPayableValue;
    Integer discount;
    if (parcel.readInt() < 0) {
      discount = null;
    } else {
      discount = Integer.valueOf(parcel.readInt());
    }

flightFareDetails.discount = discount;
    Integer tax;
    if (parcel.readInt() < 0) {
      tax = null;
    } else {
      tax = Integer.valueOf(parcel.readInt());
    }

flightFareDetails.tax = tax;
    return flightFareDetails;
  }

  /**
   * Three boxed Integers, each flag plus value. A fully set entry takes six ints and an all-null
   * entry takes three.
   */
  private com.valvaro.flightsv2.model.OneWayFlightFareDetails readOneWayFlightFareDetails(Parcel parcel) {
    com.valvaro.flightsv2.model.OneWayFlightFareDetails oneWayFlightFareDetails
        = new com.valvaro.flightsv2.model.OneWayFlightFareDetails();
    Integer totalFare;
    if (parcel.readInt() < 0) {
      totalFare = null;
    } else {
      totalFare = Integer.valueOf(parcel.readInt());
    }

    oneWayFlightFareDetails.totalFare = totalFare;
    Integer tax;
    if (parcel.readInt() < 0) {
      tax = null;
    } else {
      tax = Integer.valueOf(parcel.readInt());
    }

    oneWayFlightFareDetails.tax = tax;
    Integer basicFare;
    if (parcel.readInt() < 0) {
      basicFare = null;
    } else {
      basicFare = Integer.valueOf(parcel.readInt());
    }

    oneWayFlightFareDetails.basicFare = basicFare;
    return oneWayFlightFareDetails;
  }

  /**
   * Only the fare is written, flagged -1 or 1.
   */
  private void writeFlightsUpdatedFareModel(com.valvaro.flightsv2.model.FlightsUpdatedFareModel flightsUpdatedFareModel, Parcel parcel, int flags) {
    if (flightsUpdatedFareModel.fare == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFlightFareDetails(flightsUpdatedFareModel.fare, parcel, flags);
    }
  }

  /**
   * Writes in the same seven-field order that readFlightFareDetails reads. A new field must go in
   * at the same position on both sides.
   */
  private void writeFlightFareDetails(com.valvaro.flightsv2.model.FlightFareDetails flightFareDetails, Parcel parcel, int flags) {
    if (flightFareDetails.onwardFareDetails == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeOneWayFlightFareDetails(flightFareDetails.onwardFareDetails, parcel, flags);
    }
    if (flightFareDetails.total == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(flightFareDetails.total.intValue());
    }
    if (flightFareDetails.convenienceFee == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(flightFareDetails.convenienceFee.intValue());
    }
    if (flightFareDetails.returnFareDetails == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeOneWayFlightFareDetails(flightFareDetails.returnFareDetails, parcel, flags);
    }
    if (flightFareDetails.finalPayableValue == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(flightFareDetails.finalPayableValue.intValue());
    }
    if (flightFareDetails.discount == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(flightFareDetails.discount.intValue());
    }
    if (flightFareDetails.tax == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(flightFareDetails.tax.intValue());
    }
  }

  /**
   * Writes totalFare, tax and basicFare, each as -1 or as 1 followed by the value.
   */
  private void writeOneWayFlightFareDetails(com.valvaro.flightsv2.model.OneWayFlightFareDetails oneWayFlightFareDetails, Parcel parcel, int flags) {
    if (oneWayFlightFareDetails.totalFare == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(oneWayFlightFareDetails.totalFare.intValue());
    }
    if (oneWayFlightFareDetails.tax == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(oneWayFlightFareDetails.tax.intValue());
    }
    if (oneWayFlightFareDetails.basicFare == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(oneWayFlightFareDetails.basicFare.intValue());
    }
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped model, possibly null.
   */
  public com.valvaro.flightsv2.model.FlightsUpdatedFareModel getParcel() {
    return flightsUpdatedFareModel$$0;
  }

  /**
   * Android calls this creator to rebuild wrappers; createFromParcel ends in the Parcel
   * constructor.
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

    public FlightsUpdatedFareModel$$Parcelable createWrapper(Parcel parcel) {
      return new FlightsUpdatedFareModel$$Parcelable(parcel);
    }

    public FlightsUpdatedFareModel$$Parcelable[] newWrapperArray(int i) {
      return new FlightsUpdatedFareModel$$Parcelable[i];
    }
  }
}
