/*
 * Converts a FlightInitBookingModel, with its nested TravellerIds and FlightsGSTInfoModel, to and
 * from a Parcel. writeToParcel and the Parcel constructor handle the outer -1/1 presence marker,
 * and private helpers write and read the body in one fixed field order that differs from the
 * declaration order. Strings go through writeString and readString, which carry null themselves,
 * so they need no marker. lat and lon are raw doubles. Nested objects get a -1/1 marker, and each
 * list is written as -1 or its size, followed by a marker and value per element. Each write helper
 * and its read helper must be changed together.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class FlightInitBookingModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightInitBookingModel> {

  /**
   * The wrapped booking model. A null model is encoded as a single -1.
   */
  private com.valvaro.flightsv2.model.FlightInitBookingModel flightInitBookingModel$$0;

  /**
   * Stores the given model by reference for a later writeToParcel.
   */
  public FlightInitBookingModel$$Parcelable(com.valvaro.flightsv2.model.FlightInitBookingModel flightInitBookingModel$$2) {
    flightInitBookingModel$$0 = flightInitBookingModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A null model writes only -1, which the Parcel constructor tests for before reading a body.
    if (flightInitBookingModel$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_flightsv2_model_FlightInitBookingModel(flightInitBookingModel$$0, parcel$$0, flags);
    }
  }

  private void writecom_valvaro_flightsv2_model_FlightInitBookingModel(com.valvaro.flightsv2.model.FlightInitBookingModel flightInitBookingModel$$1, android.os.Parcel parcel$$1, int flags) {
    // writeString accepts null and readString returns it as null, so companyId needs no separate
    // presence marker.
    parcel$$1.writeString(flightInitBookingModel$$1.companyId);
    // travellerIds is an object, so it gets an explicit marker. Its body is read back only when
    // the marker is not -1.
    if (flightInitBookingModel$$1.travellerIds == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writecom_valvaro_flightsv2_model_FlightInitBookingModel$TravellerIds(flightInitBookingModel$$1.travellerIds, parcel$$1, flags);
    }
    parcel$$1.writeString(flightInitBookingModel$$1.mobile);
    parcel$$1.writeString(flightInitBookingModel$$1.onwardSegmentId);
    parcel$$1.writeString(flightInitBookingModel$$1.returnSegmentId);
    // gst is optional in the same way, and its three strings follow only when the marker is 1.
    if (flightInitBookingModel$$1.gst == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writecom_valvaro_flightsv2_model_FlightsGSTInfoModel(flightInitBookingModel$$1.gst, parcel$$1, flags);
    }
    // The position of lon, returnPrice, email, lat and onwardPrice must match
    // readcom_valvaro_flightsv2_model_FlightInitBookingModel one for one. Swapping the two doubles
    // would silently switch latitude and longitude.
    parcel$$1.writeDouble(flightInitBookingModel$$1.lon);
    parcel$$1.writeString(flightInitBookingModel$$1.returnPrice);
    parcel$$1.writeString(flightInitBookingModel$$1.email);
    parcel$$1.writeDouble(flightInitBookingModel$$1.lat);
    parcel$$1.writeString(flightInitBookingModel$$1.onwardPrice);
  }

  /**
   * Writes number, address and company, the same order the GST reader expects.
   */
  private void writecom_valvaro_flightsv2_model_FlightsGSTInfoModel(com.valvaro.flightsv2.model.FlightsGSTInfoModel flightsGSTInfoModel$$1, android.os.Parcel parcel$$5, int flags) {
    parcel$$5.writeString(flightsGSTInfoModel$$1.number);
    parcel$$5.writeString(flightsGSTInfoModel$$1.address);
    parcel$$5.writeString(flightsGSTInfoModel$$1.company);
  }

  /**
   * Writes infants, children and adults in that order, each as -1 when the list is null, or as its
   * size followed by the elements. For example, adults [11, null] becomes 2, 1, 11, -1.
   */
  private void writecom_valvaro_flightsv2_model_FlightInitBookingModel$TravellerIds(com.valvaro.flightsv2.model.FlightInitBookingModel.TravellerIds travellerIds$$1, android.os.Parcel parcel$$2, int flags) {
    if (travellerIds$$1.infants == null) {
      parcel$$2.writeInt(-1);
    } else {
      // The size also acts as the presence marker. An empty list writes 0 and comes back as an
      // empty list rather than null, because only a negative size is read as null.
      parcel$$2.writeInt(travellerIds$$1.infants.size());
      for (Integer integer$$1 : travellerIds$$1.infants) {
        if (integer$$1 == null) {
          parcel$$2.writeInt(-1);
        } else {
          parcel$$2.writeInt(1);
          // Unboxing happens only after the null check, so null elements are written as -1 rather
          // than failing.
          parcel$$2.writeInt(integer$$1);
        }
      }
    }
    if (travellerIds$$1.children == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(travellerIds$$1.children.size());
      for (Integer integer$$2 : travellerIds$$1.children) {
        if (integer$$2 == null) {
          parcel$$2.writeInt(-1);
        } else {
          parcel$$2.writeInt(1);
          parcel$$2.writeInt(integer$$2);
        }
      }
    }
    if (travellerIds$$1.adults == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(travellerIds$$1.adults.size());
      for (Integer integer$$3 : travellerIds$$1.adults) {
        if (integer$$3 == null) {
          parcel$$2.writeInt(-1);
        } else {
          parcel$$2.writeInt(1);
          parcel$$2.writeInt(integer$$3);
        }
      }
    }
  }

  /**
   * Rebuilds the model through its no-argument constructor in the writer's order: companyId,
   * travellerIds, mobile, onwardSegmentId, returnSegmentId, gst, lon, returnPrice, email, lat,
   * onwardPrice. Each field consumes exactly what its writer produced, so a mismatch anywhere
   * shifts every later field.
   */
  private com.valvaro.flightsv2.model.FlightInitBookingModel readcom_valvaro_flightsv2_model_FlightInitBookingModel(android.os.Parcel parcel$$4) {
    com.valvaro.flightsv2.model.FlightInitBookingModel flightInitBookingModel$$4;
    flightInitBookingModel$$4 = new com.valvaro.flightsv2.model.FlightInitBookingModel();
    flightInitBookingModel$$4.companyId = parcel$$4.readString();
    com.valvaro.flightsv2.model.FlightInitBookingModel.TravellerIds travellerIds$$0;
    // Consumes the travellerIds marker before deciding whether the list data follows.
    if (parcel$$4.readInt() == -1) {
      travellerIds$$0 = null;
    } else {
      travellerIds$$0 = readcom_valvaro_flightsv2_model_FlightInitBookingModel$TravellerIds(parcel$$4);
    }
    flightInitBookingModel$$4.travellerIds = travellerIds$$0;
    flightInitBookingModel$$4.mobile = parcel$$4.readString();
    flightInitBookingModel$$4.onwardSegmentId = parcel$$4.readString();
    flightInitBookingModel$$4.returnSegmentId = parcel$$4.readString();
    com.valvaro.flightsv2.model.FlightsGSTInfoModel gst$$0;
    if (parcel$$4.readInt() == -1) {
      gst$$0 = null;
    } else {
      gst$$0 = readcom_valvaro_flightsv2_model_FlightsGSTInfoModel(parcel$$4);
    }
    flightInitBookingModel$$4.gst = gst$$0;
    // lon is read before lat to mirror the writer; the two doubles are indistinguishable in the
    // stream.
    flightInitBookingModel$$4.lon = parcel$$4.readDouble();
    flightInitBookingModel$$4.returnPrice = parcel$$4.readString();
    flightInitBookingModel$$4.email = parcel$$4.readString();
    flightInitBookingModel$$4.lat = parcel$$4.readDouble();
    flightInitBookingModel$$4.onwardPrice = parcel$$4.readString();
    return flightInitBookingModel$$4;
  }

  /**
   * Reads the three GST strings in the writer's order; any of them may come back null.
   */
  private com.valvaro.flightsv2.model.FlightsGSTInfoModel readcom_valvaro_flightsv2_model_FlightsGSTInfoModel(android.os.Parcel parcel$$6) {
    com.valvaro.flightsv2.model.FlightsGSTInfoModel flightsGSTInfoModel$$2;
    flightsGSTInfoModel$$2 = new com.valvaro.flightsv2.model.FlightsGSTInfoModel();
    flightsGSTInfoModel$$2.number = parcel$$6.readString();
    flightsGSTInfoModel$$2.address = parcel$$6.readString();
    flightsGSTInfoModel$$2.company = parcel$$6.readString();
    return flightsGSTInfoModel$$2;
  }

  /**
   * Reads the three lists in the writer's order: infants, children, adults.
   */
  private com.valvaro.flightsv2.model.FlightInitBookingModel.TravellerIds readcom_valvaro_flightsv2_model_FlightInitBookingModel$TravellerIds(android.os.Parcel parcel$$3) {
    com.valvaro.flightsv2.model.FlightInitBookingModel.TravellerIds travellerIds$$2;
    travellerIds$$2 = new com.valvaro.flightsv2.model.FlightInitBookingModel.TravellerIds();
    List<Integer> infants$$0;
    // A negative size means the list was null. Otherwise this many element records follow.
    int infants$$0_size$$0 = parcel$$3.readInt();
    if (infants$$0_size$$0 < 0) {
      infants$$0 = null;
    } else {
      // Lists are always rebuilt as ArrayList, whatever List type was written.
      infants$$0 = new ArrayList<Integer>();
      for (int i$$0 = 0; i$$0 < infants$$0_size$$0; i$$0++) {
        Integer infants$$0_item$$0;
        // Each element has its own marker. The value int is read only for a non-negative marker,
        // which keeps the stream aligned when elements are null.
        if (parcel$$3.readInt() < 0) {
          infants$$0_item$$0 = null;
        } else {
          infants$$0_item$$0 = parcel$$3.readInt();
        }
        infants$$0.add(infants$$0_item$$0);
      }
    }
    travellerIds$$2.infants = infants$$0;
    List<Integer> children$$0;
    int children$$0_size$$0 = parcel$$3.readInt();
    if (children$$0_size$$0 < 0) {
      children$$0 = null;
    } else {
      children$$0 = new ArrayList<Integer>();
      for (int i$$1 = 0; i$$1 < children$$0_size$$0; i$$1++) {
        Integer children$$0_item$$0;
        if (parcel$$3.readInt() < 0) {
          children$$0_item$$0 = null;
        } else {
          children$$0_item$$0 = parcel$$3.readInt();
        }
        children$$0.add(children$$0_item$$0);
      }
    }
    travellerIds$$2.children = children$$0;
    List<Integer> adults$$0;
    int adults$$0_size$$0 = parcel$$3.readInt();
    if (adults$$0_size$$0 < 0) {
      adults$$0 = null;
    } else {
      adults$$0 = new ArrayList<Integer>();
      for (int i$$2 = 0; i$$2 < adults$$0_size$$0; i$$2++) {
        Integer adults$$0_item$$0;
        if (parcel$$3.readInt() < 0) {
          adults$$0_item$$0 = null;
        } else {
          adults$$0_item$$0 = parcel$$3.readInt();
        }
        adults$$0.add(adults$$0_item$$0);
      }
    }
    travellerIds$$2.adults = adults$$0;
    return travellerIds$$2;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.FlightInitBookingModel getParcel() {
    // Returns the stored or rebuilt model, which may be null.
    return flightInitBookingModel$$0;
  }

  /**
   * Android finds this field by the name CREATOR. createFromParcel runs the Parcel constructor,
   * and newArray only allocates null slots.
   */
  public static final Parcelable.Creator<com.valvaro.flightsv2.model.FlightInitBookingModel$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.flightsv2.model.FlightInitBookingModel$$Parcelable>() {

    @Override
    public FlightInitBookingModel$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new com.valvaro.flightsv2.model.FlightInitBookingModel$$Parcelable(parcel$$5);
    }

    @Override
    public FlightInitBookingModel$$Parcelable[] newArray(int size) {
      return new com.valvaro.flightsv2.model.FlightInitBookingModel$$Parcelable[size];
    }
  };

  public FlightInitBookingModel$$Parcelable(Parcel parcel$$7) {
    // Reads the outer marker first; the body follows only when that marker is not -1.
    flightInitBookingModel$$0 = parcel$$7.readInt() == -1 ? null : readcom_valvaro_flightsv2_model_FlightInitBookingModel(parcel$$7);
  }
}
