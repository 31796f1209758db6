/*
 * Wraps an Airline so it can travel through an Android Parcel. writeToParcel writes a presence
 * int, -1 for null and 1 otherwise, then the four string fields; the Parcel constructor, reached
 * through CREATOR, reads the marker and the fields back in the same order, and getParcel hands
 * back the wrapped object. The write and read helpers form a pair that must stay in step.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Airline$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.Airline> {

  private com.valvaro.flightsv2.model.Airline airline$$0;

  public Airline$$Parcelable(android.os.Parcel parcel) {
    // a leading -1 marks a null Airline
    airline$$0 =
        (parcel.readInt() == -1)
            ? null
            : readcom_valvaro_flightsv2_model_Airline(parcel);
  }

  /**
   * Wraps an Airline that may be null; writeToParcel handles the null case.
   */
  public Airline$$Parcelable(com.valvaro.flightsv2.model.Airline airline$$2) {
    airline$$0 = airline$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (airline$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_flightsv2_model_Airline(airline$$0, parcel$$0, flags);
    }
  }

  /**
   * Field order code, webCheckinUrl, name, iconUrl must match
   * readcom_valvaro_flightsv2_model_Airline exactly. Any mismatch shifts every later string.
   */
  private void writecom_valvaro_flightsv2_model_Airline(
      com.valvaro.flightsv2.model.Airline airline$$2, Parcel parcel$$0, int flags) {
    parcel$$0.writeString(airline$$2.code);
    parcel$$0.writeString(airline$$2.webCheckinUrl);
    parcel$$0.writeString(airline$$2.name);
    parcel$$0.writeString(airline$$2.iconUrl);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are 0.
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.Airline getParcel() {
    return airline$$0;
  }

  /**
   * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  private static com.valvaro.flightsv2.model.Airline readcom_valvaro_flightsv2_model_Airline(
      Parcel parcel$$1) {
    // Fills a fresh Airline, made with its no-argument constructor, in the writer's field order.
    com.valvaro.flightsv2.model.Airline airline$$1 =
        new com.valvaro.flightsv2.model.Airline();
    airline$$1.code = parcel$$1.readString();
    airline$$1.webCheckinUrl = parcel$$1.readString();
    airline$$1.name = parcel$$1.readString();
    airline$$1.iconUrl = parcel$$1.readString();
    return airline$$1;
  }

  public static final class ParcelableCreator implements Parcelable.Creator<Airline$$Parcelable> {
    @Override
    public Airline$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Airline$$Parcelable(parcel);
    }

    @Override
    public Airline$$Parcelable[] newArray(int size) {
      return new Airline$$Parcelable[size];
    }
  }
}
