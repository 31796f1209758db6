/*
 * Parcels a TravellerIds on its own, without its parent booking model, using the same wrapper
 * pattern as the other generated classes. After an outer -1/1 presence marker, the body lists
 * infants, children and adults in order, each as -1 for null or as a size followed by a marker and
 * value per element. That body layout is the same one the TravellerIds helpers in
 * FlightInitBookingModel$$Parcelable produce. The writer and reader here must change together.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class FlightInitBookingModel$TravellerIds$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightInitBookingModel.TravellerIds> {

  /**
   * The wrapped traveller ids. A null value is encoded as a single -1.
   */
  private com.valvaro.flightsv2.model.FlightInitBookingModel.TravellerIds travellerIds$$0;

  /**
   * Stores the given object by reference; it is read only when writeToParcel runs.
   */
  public FlightInitBookingModel$TravellerIds$$Parcelable(com.valvaro.flightsv2.model.FlightInitBookingModel.TravellerIds travellerIds$$2) {
    travellerIds$$0 = travellerIds$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    // A null object writes just -1, which the Parcel constructor checks with == -1.
    if (travellerIds$$0 == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writecom_valvaro_flightsv2_model_FlightInitBookingModel$TravellerIds(travellerIds$$0, parcel$$2, flags);
    }
  }

  /**
   * Worked example: infants null, children [7] and adults [] give the ints -1, 1, 1, 7, 0. That is
   * -1 for no infants list, size 1, marker 1 and value 7 for children, and size 0 for adults.
   */
  private void writecom_valvaro_flightsv2_model_FlightInitBookingModel$TravellerIds(com.valvaro.flightsv2.model.FlightInitBookingModel.TravellerIds travellerIds$$1, android.os.Parcel parcel$$3, int flags) {
    if (travellerIds$$1.infants == null) {
      parcel$$3.writeInt(-1);
    } else {
      // Writing the size first tells the reader how many element records to consume; an empty list
      // writes only 0.
      parcel$$3.writeInt(travellerIds$$1.infants.size());
      for (Integer integer$$1 : travellerIds$$1.infants) {
        if (integer$$1 == null) {
          parcel$$3.writeInt(-1);
        } else {
          parcel$$3.writeInt(1);
          // The element is unboxed only after the null check above.
          parcel$$3.writeInt(integer$$1);
        }
      }
    }
    if (travellerIds$$1.children == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(travellerIds$$1.children.size());
      for (Integer integer$$2 : travellerIds$$1.children) {
        if (integer$$2 == null) {
          parcel$$3.writeInt(-1);
        } else {
          parcel$$3.writeInt(1);
          parcel$$3.writeInt(integer$$2);
        }
      }
    }
    if (travellerIds$$1.adults == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(travellerIds$$1.adults.size());
      for (Integer integer$$3 : travellerIds$$1.adults) {
        if (integer$$3 == null) {
          parcel$$3.writeInt(-1);
        } else {
          parcel$$3.writeInt(1);
          parcel$$3.writeInt(integer$$3);
        }
      }
    }
  }

  /**
   * Expects the outer marker to have been consumed already, then reads the three lists in writer
   * order.
   */
  private com.valvaro.flightsv2.model.FlightInitBookingModel.TravellerIds readcom_valvaro_flightsv2_model_FlightInitBookingModel$TravellerIds(android.os.Parcel parcel$$1) {
    com.valvaro.flightsv2.model.FlightInitBookingModel.TravellerIds travellerIds$$2;
    travellerIds$$2 = new com.valvaro.flightsv2.model.FlightInitBookingModel.TravellerIds();
    List<Integer> infants$$0;
    int infants$$0_size$$0 = parcel$$1.readInt();
    // Any negative size restores null, so null and empty lists stay distinct.
    if (infants$$0_size$$0 < 0) {
      infants$$0 = null;
    } else {
      // A fresh ArrayList is built, whatever List type was written.
      infants$$0 = new ArrayList<Integer>();
      for (int i$$0 = 0; i$$0 < infants$$0_size$$0; i$$0++) {
        Integer infants$$0_item$$0;
        // A negative element marker gives a null entry without reading a value int, matching the
        // single -1 the writer emitted.
        if (parcel$$1.readInt() < 0) {
          infants$$0_item$$0 = null;
        } else {
          infants$$0_item$$0 = parcel$$1.readInt();
        }
        infants$$0.add(infants$$0_item$$0);
      }
    }
    travellerIds$$2.infants = infants$$0;
    List<Integer> children$$0;
    int children$$0_size$$0 = parcel$$1.readInt();
    if (children$$0_size$$0 < 0) {
      children$$0 = null;
    } else {
      children$$0 = new ArrayList<Integer>();
      for (int i$$1 = 0; i$$1 < children$$0_size$$0; i$$1++) {
        Integer children$$0_item$$0;
        if (parcel$$1.readInt() < 0) {
          children$$0_item$$0 = null;
        } else {
          children$$0_item$$0 = parcel$$1.readInt();
        }
        children$$0.add(children$$0_item$$0);
      }
    }
    travellerIds$$2.children = children$$0;
    List<Integer> adults$$0;
    int adults$$0_size$$0 = parcel$$1.readInt();
    if (adults$$0_size$$0 < 0) {
      adults$$0 = null;
    } else {
      adults$$0 = new ArrayList<Integer>();
      for (int i$$2 = 0; i$$2 < adults$$0_size$$0; i$$2++) {
        Integer adults$$0_item$$0;
        if (parcel$$1.readInt() < 0) {
          adults$$0_item$$0 = null;
        } else {
          adults$$0_item$$0 = parcel$$1.readInt();
        }
        adults$$0.add(adults$$0_item$$0);
      }
    }
    travellerIds$$2.adults = adults$$0;
    return travellerIds$$2;
  }

  @Override
  public int describeContents() {
    // No file descriptors are parcelled, so no content flags are reported.
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.FlightInitBookingModel.TravellerIds getParcel() {
    // Returns the wrapped or rebuilt object, possibly null.
    return travellerIds$$0;
  }

  /**
   * Android requires this public static field named CREATOR to rebuild the wrapper;
   * createFromParcel calls the Parcel constructor.
   */
  public static final Parcelable.Creator<com.valvaro.flightsv2.model.FlightInitBookingModel$TravellerIds$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.flightsv2.model.FlightInitBookingModel$TravellerIds$$Parcelable>() {

    @Override
    public FlightInitBookingModel$TravellerIds$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new com.valvaro.flightsv2.model.FlightInitBookingModel$TravellerIds$$Parcelable(parcel$$0);
    }

    @Override
    public FlightInitBookingModel$TravellerIds$$Parcelable[] newArray(int size) {
      return new com.valvaro.flightsv2.model.FlightInitBookingModel$TravellerIds$$Parcelable[size];
    }
  };

  public FlightInitBookingModel$TravellerIds$$Parcelable(Parcel parcel$$4) {
    // Reads the outer marker and builds the body only when it is not -1.
    travellerIds$$0 = parcel$$4.readInt() == -1 ? null : readcom_valvaro_flightsv2_model_FlightInitBookingModel$TravellerIds(parcel$$4);
  }
}
