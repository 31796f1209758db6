/*
 * Wraps an Airport for an Android Parcel: a presence int, -1 for null and 1 otherwise, then code,
 * city, countryCode and name as strings. The Parcel constructor, reached through CREATOR, reads
 * the marker and the same four strings in the same order, and getParcel returns the result.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Airport$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.Airport> {

  private com.valvaro.flightsv2.model.Airport airport$$0;

  public Airport$$Parcelable(android.os.Parcel parcel) {
    // a leading -1 marks a null Airport
    airport$$0 =
        (parcel.readInt() == -1)
            ? null
            : readcom_valvaro_flightsv2_model_Airport(parcel);
  }

  public Airport$$Parcelable(com.valvaro.flightsv2.model.Airport airport$$2) {
    airport$$0 = airport$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (airport$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_flightsv2_model_Airport(airport$$0, parcel$$0, flags);
    }
  }

  /**
   * The order code, city, countryCode, name differs from the Airport class's field order; only the
   * match with readcom_valvaro_flightsv2_model_Airport matters, since strings carry no names.
   */
  private void writecom_valvaro_flightsv2_model_Airport(
      com.valvaro.flightsv2.model.Airport airport$$2, Parcel parcel$$0, int flags) {
    parcel$$0.writeString(airport$$2.code);
    parcel$$0.writeString(airport$$2.city);
    parcel$$0.writeString(airport$$2.countryCode);
    parcel$$0.writeString(airport$$2.name);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are 0.
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.Airport getParcel() {
    return airport$$0;
  }

  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  private static com.valvaro.flightsv2.model.Airport readcom_valvaro_flightsv2_model_Airport(
      Parcel parcel$$1) {
    // A fresh Airport from its no-argument constructor receives the four strings; a string written
    // as null reads back as null.
    com.valvaro.flightsv2.model.Airport airport$$1 =
        new com.valvaro.flightsv2.model.Airport();
    airport$$1.code = parcel$$1.readString();
    airport$$1.city = parcel$$1.readString();
    airport$$1.countryCode = parcel$$1.readString();
    airport$$1.name = parcel$$1.readString();
    return airport$$1;
  }

  public static final class ParcelableCreator implements Parcelable.Creator<Airport$$Parcelable> {
    @Override
    public Airport$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Airport$$Parcelable(parcel);
    }

    @Override
    public Airport$$Parcelable[] newArray(int size) {
      return new Airport$$Parcelable[size];
    }
  }
}
