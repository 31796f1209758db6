/*
 * Converts a FlightFareDetails, including its onward and return OneWayFlightFareDetails, to and
 * from an Android Parcel as a flat stream of ints. writeToParcel and the Parcel constructor each
 * handle a leading presence marker (-1 for null, 1 otherwise) and then hand off to private write
 * and read helpers that visit the fields in one fixed order. CREATOR lets the platform rebuild the
 * wrapper from a Parcel, and getParcel returns the wrapped model. Each nullable Integer is written
 * as a marker, followed by its value only when present, so the reader consumes exactly as many
 * ints as the writer produced.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightFareDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightFareDetails> {

  /**
   * The wrapped model. It may be null, and a null model is encoded as a single -1 with nothing
   * after it.
   */
  private com.valvaro.flightsv2.model.FlightFareDetails flightFareDetails$$0;

  /**
   * Wraps an existing model so it can be written. The reference is stored as is, so whatever the
   * model holds when writeToParcel runs is what gets written.
   */
  public FlightFareDetails$$Parcelable(com.valvaro.flightsv2.model.FlightFareDetails flightFareDetails$$2) {
    flightFareDetails$$0 = flightFareDetails$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A null model writes only -1. The constructor at the bottom checks for exactly -1 and then
    // skips the body read.
    if (flightFareDetails$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_flightsv2_model_FlightFareDetails(flightFareDetails$$0, parcel$$0, flags);
    }
  }

  /**
   * Field order here must match readcom_valvaro_flightsv2_model_FlightFareDetails exactly, because a
   * Parcel holds no field names, only a flat stream of ints.
   */
  private void writecom_valvaro_flightsv2_model_FlightFareDetails(com.valvaro.flightsv2.model.FlightFareDetails flightFareDetails$$1, android.os.Parcel parcel$$1, int flags) {
    // A present onward fare takes 1 marker plus up to 6 ints from the nested writer: 7 ints when
    // all three of its fares are set, 4 when all are null.
    if (flightFareDetails$$1.onwardFareDetails == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writecom_valvaro_flightsv2_model_OneWayFlightFareDetails(flightFareDetails$$1.onwardFareDetails, parcel$$1, flags);
    }
    // The null check must come before writeInt, because passing a null Integer there would fail
    // when it is unboxed to int.
    if (flightFareDetails$$1.total == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      parcel$$1.writeInt(flightFareDetails$$1.total);
    }
    if (flightFareDetails$$1.convenienceFee == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      parcel$$1.writeInt(flightFareDetails$$1.convenienceFee);
    }
    if (flightFareDetails$$1.returnFareDetails == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writecom_valvaro_flightsv2_model_OneWayFlightFareDetails(flightFareDetails$$1.returnFareDetails, parcel$$1, flags);
    }
    if (flightFareDetails$$1.finalPayableValue == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      parcel$$1.writeInt(flightFareDetails$$1.finalPayableValue);
    }
    if (flightFareDetails$$1.discount == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      parcel$$1.writeInt(flightFareDetails$$1.discount);
    }
    if (flightFareDetails$$1.tax == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      parcel$$1.writeInt(flightFareDetails$$1.tax);
    }
  }

  /**
   * Reads totalFare, tax and basicFare, in that order, to mirror the nested writer below. The
   * caller has already consumed the object's own presence marker before calling this.
   */
  private com.valvaro.flightsv2.model.OneWayFlightFareDetails readcom_valvaro_flightsv2_model_OneWayFlightFareDetails(android.os.Parcel parcel$$4) {
    com.valvaro.flightsv2.model.OneWayFlightFareDetails oneWayFlightFareDetails$$0;
    oneWayFlightFareDetails$$0 = new com.valvaro.flightsv2.model.OneWayFlightFareDetails();
    Integer totalFare$$0;
    // Any negative marker counts as null. The writer only emits -1 or 1, so this agrees with the
    // == -1 test used for nested objects.
    if (parcel$$4.readInt() < 0) {
      totalFare$$0 = null;
    } else {
      totalFare$$0 = parcel$$4.readInt();
    }
    oneWayFlightFareDetails$$0.totalFare = totalFare$$0;
    Integer tax$$0;
    if (parcel$$4.readInt() < 0) {
      tax$$0 = null;
    } else {
      tax$$0 = parcel$$4.readInt();
    }
    oneWayFlightFareDetails$$0.tax = tax$$0;
    Integer basicFare$$0;
    if (parcel$$4.readInt() < 0) {
      basicFare$$0 = null;
    } else {
      basicFare$$0 = parcel$$4.readInt();
    }
    oneWayFlightFareDetails$$0.basicFare = basicFare$$0;
    return oneWayFlightFareDetails$$0;
  }

  /**
   * Writes each fare as either -1 alone or 1 followed by the value. For example, totalFare 5000,
   * tax null and basicFare 4500 become the ints 1, 5000, -1, 1, 4500.
   */
  private void writecom_valvaro_flightsv2_model_OneWayFlightFareDetails(com.valvaro.flightsv2.model.OneWayFlightFareDetails oneWayFlightFareDetails$$1, android.os.Parcel parcel$$5, int flags) {
    if (oneWayFlightFareDetails$$1.totalFare == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      parcel$$5.writeInt(oneWayFlightFareDetails$$1.totalFare);
    }
    if (oneWayFlightFareDetails$$1.tax == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      parcel$$5.writeInt(oneWayFlightFareDetails$$1.tax);
    }
    if (oneWayFlightFareDetails$$1.basicFare == null) {
      parcel$$5.writeInt(-1);
    } else {
      parcel$$5.writeInt(1);
      parcel$$5.writeInt(oneWayFlightFareDetails$$1.basicFare);
    }
  }

  /**
   * Rebuilds the model through its no-argument constructor and assigns the public fields directly.
   * The order is onward, total, convenienceFee, return, finalPayableValue, discount, tax, exactly
   * as the writer emits them; reading out of order would shift every later value.
   */
  private com.valvaro.flightsv2.model.FlightFareDetails readcom_valvaro_flightsv2_model_FlightFareDetails(android.os.Parcel parcel$$2) {
    com.valvaro.flightsv2.model.FlightFareDetails flightFareDetails$$4;
    flightFareDetails$$4 = new com.valvaro.flightsv2.model.FlightFareDetails();
    com.valvaro.flightsv2.model.OneWayFlightFareDetails onwardFareDetails$$0;
    // The value is read only when the marker is not -1. The nested reader then consumes its own
    // three markers and values.
    if (parcel$$2.readInt() == -1) {
      onwardFareDetails$$0 = null;
    } else {
      onwardFareDetails$$0 = readcom_valvaro_flightsv2_model_OneWayFlightFareDetails(parcel$$2);
    }
    flightFareDetails$$4.onwardFareDetails = onwardFareDetails$$0;
    Integer total$$0;
    if (parcel$$2.readInt() < 0) {
      total$$0 = null;
    } else {
      total$$0 = parcel$$2.readInt();
    }
    flightFareDetails$$4.total = total$$0;
    Integer convenienceFee$$0;
    if (parcel$$2.readInt() < 0) {
      convenienceFee$$0 = null;
    } else {
      convenienceFee$$0 = parcel$$2.readInt();
    }
    flightFareDetails$$4.convenienceFee = convenienceFee$$0;
    com.valvaro.flightsv2.model.OneWayFlightFareDetails returnFareDetails$$0;
    if (parcel$$2.readInt() == -1) {
      returnFareDetails$$0 = null;
    } else {
      returnFareDetails$$0 = readcom_valvaro_flightsv2_model_OneWayFlightFareDetails(parcel$$2);
    }
    flightFareDetails$$4.returnFareDetails = returnFareDetails$$0;
    Integer finalPayableValue$$0;
    if (parcel$$2.readInt() < 0) {
      finalPayableValue$$0 = null;
    } else {
      finalPayableValue$$0 = parcel$$2.readInt();
    }
    flightFareDetails$$4.finalPayableValue = finalPayableValue$$0;
    Integer discount$$0;
    if (parcel$$2.readInt() < 0) {
      discount$$0 = null;
    } else {
      discount$$0 = parcel$$2.readInt();
    }
    flightFareDetails$$4.discount = discount$$0;
    Integer tax$$2;
    if (parcel$$2.readInt() < 0) {
      tax$$2 = null;
    } else {
      tax$$2 = parcel$$2.readInt();
    }
    flightFareDetails$$4.tax = tax$$2;
    return flightFareDetails$$4;
  }

  @Override
  public int describeContents() {
    // The parcel carries only ints and no file descriptors, so no content flags are reported.
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.FlightFareDetails getParcel() {
    // Returns the instance passed to the constructor, or the one rebuilt from a Parcel, which may
    // be null.
    return flightFareDetails$$0;
  }

  /**
   * Android looks up this public static field by the name CREATOR when unparcelling.
   * createFromParcel delegates to the Parcel constructor below.
   */
  public static final Parcelable.Creator<com.valvaro.flightsv2.model.FlightFareDetails$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.flightsv2.model.FlightFareDetails$$Parcelable>() {

    @Override
    public FlightFareDetails$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new com.valvaro.flightsv2.model.FlightFareDetails$$Parcelable(parcel$$3);
    }

    @Override
    public FlightFareDetails$$Parcelable[] newArray(int size) {
      // Allocates an array with every slot null; no wrappers are created here.
      return new com.valvaro.flightsv2.model.FlightFareDetails$$Parcelable[size];
    }
  };

  public FlightFareDetails$$Parcelable(Parcel parcel$$6) {
    // Consumes the leading marker written by writeToParcel, then reads the body only when a model
    // was present.
    flightFareDetails$$0 = parcel$$6.readInt() == -1 ? null : readcom_valvaro_flightsv2_model_FlightFareDetails(parcel$$6);
  }
}
