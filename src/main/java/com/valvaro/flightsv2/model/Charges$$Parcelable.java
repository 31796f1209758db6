/*
 * Wraps a single Charges for transport through an Android Parcel. writeToParcel emits a -1/1
 * presence marker followed by the value and key strings. The Parcel constructor, reached through
 * CREATOR, reads the marker and rebuilds the object in the same order.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Charges$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.Charges> {

  private com.valvaro.flightsv2.model.Charges charges$$0;

  /**
   * An incoming -1 marker leaves the wrapped Charges null; any other int means two strings follow.
   */
  public Charges$$Parcelable(android.os.Parcel parcel$$2) {
    charges$$0 = (parcel$$2.readInt() == -1) ? null : readcom_valvaro_flightsv2_model_Charges(parcel$$2);
  }

  public Charges$$Parcelable(com.valvaro.flightsv2.model.Charges charges$$2) {
    charges$$0 = charges$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (charges$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_flightsv2_model_Charges(charges$$0, parcel$$0, flags);
    }
  }

  /**
   * The field order, value and then key, must stay the same as in
   * readcom_valvaro_flightsv2_model_Charges. It also matches the Charges layout used inside
   * Cancellation$$Parcelable.
   */
  private void writecom_valvaro_flightsv2_model_Charges(com.valvaro.flightsv2.model.Charges charges, android.os.Parcel parcel$$1, int flags) {
    parcel$$1.writeString(charges.value);
    parcel$$1.writeString(charges.key);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.Charges getParcel() {
    return charges$$0;
  }

  /**
   * Android looks this up when unparceling; createFromParcel forwards to the Parcel constructor.
   */
  public static final android.os.Parcelable.Creator<Charges$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Charges$$Parcelable>() {
    @Override
    public Charges$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new Charges$$Parcelable(parcel$$3);
    }

    @Override
    public Charges$$Parcelable[] newArray(int size) {
      return new Charges$$Parcelable[size];
    }
  };

  /**
   * Builds a new Charges from the next two strings, value first and then key; a null string
   * written by the writer comes back null.
   */
  private com.valvaro.flightsv2.model.Charges readcom_valvaro_flightsv2_model_Charges(android.os.Parcel parcel$$4) {
    com.valvaro.flightsv2.model.Charges charges = new com.valvaro.flightsv2.model.Charges();
    charges.value = parcel$$4.readString();
    charges.key = parcel$$4.readString();
    return charges;
  }
}
