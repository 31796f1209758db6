/*
 * Carries a FightsCancelOnewayFlightDetails across an Android Parcel. writeToParcel emits a -1/1
 * presence marker, then the destination airport and the source airport, each with its own marker,
 * then iconUrl and subText. The Parcel constructor reads the marker, and the private read helpers
 * take the values back in that exact order. Both airports share one four-string write and read
 * helper pair.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FightsCancelOnewayFlightDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails> {

  /**
   * Wrapped value returned by getParcel; it is null when the incoming marker was -1 or when the
   * caller wrapped null.
   */
  private com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails fightsCancelOnewayFlightDetails$$0;

  public FightsCancelOnewayFlightDetails$$Parcelable(android.os.Parcel parcel$$3) {
    fightsCancelOnewayFlightDetails$$0 = (parcel$$3.readInt() == -1) ? null : readcom_valvaro_flightsv2_model_FightsCancelOnewayFlightDetails(parcel$$3);
  }

  public FightsCancelOnewayFlightDetails$$Parcelable(com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails fightsCancelOnewayFlightDetails$$2) {
    fightsCancelOnewayFlightDetails$$0 = fightsCancelOnewayFlightDetails$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (fightsCancelOnewayFlightDetails$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_flightsv2_model_FightsCancelOnewayFlightDetails(fightsCancelOnewayFlightDetails$$0, parcel$$0, flags);
    }
  }

  /**
   * Order is des, src, iconUrl, subText. Example: des present and src null writes 1, four airport
   * strings, -1, then the two strings; the reader sees -1 for src and goes straight to iconUrl.
   */
  private void writecom_valvaro_flightsv2_model_FightsCancelOnewayFlightDetails(com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails fightsCancelOnewayFlightDetails, android.os.Parcel parcel$$1, int flags) {
    if (fightsCancelOnewayFlightDetails.des == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writecom_valvaro_flightsv2_model_Airport(fightsCancelOnewayFlightDetails.des, parcel$$1, flags);
    }
    if (fightsCancelOnewayFlightDetails.src == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writecom_valvaro_flightsv2_model_Airport(fightsCancelOnewayFlightDetails.src, parcel$$1, flags);
    }
    parcel$$1.writeString(fightsCancelOnewayFlightDetails.iconUrl);
    parcel$$1.writeString(fightsCancelOnewayFlightDetails.subText);
  }

  /**
   * Airport layout is code, city, countryCode, name. readcom_valvaro_flightsv2_model_Airport must
   * read them in the same order.
   */
  private void writecom_valvaro_flightsv2_model_Airport(Airport airport, android.os.Parcel parcel$$2, int flags) {
    parcel$$2.writeString(airport.code);
    parcel$$2.writeString(airport.city);
    parcel$$2.writeString(airport.countryCode);
    parcel$$2.writeString(airport.name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails getParcel() {
    return fightsCancelOnewayFlightDetails$$0;
  }

  /**
   * Static creator Android uses to unparcel; each call builds a new wrapper from the Parcel.
   */
  public static final android.os.Parcelable.Creator<FightsCancelOnewayFlightDetails$$Parcelable> CREATOR = new android.os.Parcelable.Creator<FightsCancelOnewayFlightDetails$$Parcelable>() {
    @Override
    public FightsCancelOnewayFlightDetails$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
      return new FightsCancelOnewayFlightDetails$$Parcelable(parcel$$4);
    }

    @Override
    public FightsCancelOnewayFlightDetails$$Parcelable[] newArray(int size) {
      return new FightsCancelOnewayFlightDetails$$Parcelable[size];
    }
  };

  /**
   * Mirrors the writer: des is read before src, so swapping the two blocks in only one of the
   * methods would put the source airport in des.
   */
  private com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails readcom_valvaro_flightsv2_model_FightsCancelOnewayFlightDetails(android.os.Parcel parcel$$5) {
    com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails fightsCancelOnewayFlightDetails = new com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails();
    com.valvaro.flightsv2.model.Airport airport$$0;
    if (parcel$$5.readInt() == -1) {
      airport$$0 = null;
    } else {
      airport$$0 = readcom_valvaro_flightsv2_model_Airport(parcel$$5);
    }
    fightsCancelOnewayFlightDetails.des = airport$$0;
    com.valvaro.flightsv2.model.Airport airport$$1;
    if (parcel$$5.readInt() == -1) {
      airport$$1 = null;
    } else {
      airport$$1 = readcom_valvaro_flightsv2_model_Airport(parcel$$5);
    }
    fightsCancelOnewayFlightDetails.src = airport$$1;
    fightsCancelOnewayFlightDetails.iconUrl = parcel$$5.readString();
    fightsCancelOnewayFlightDetails.subText = parcel$$5.readString();
    return fightsCancelOnewayFlightDetails;
  }

  /**
   * Fields come back in write order: code, city, countryCode, name. Because a Parcel carries no
   * names, a reordered read would put strings into the wrong fields without any error.
   */
  private com.valvaro.flightsv2.model.Airport readcom_valvaro_flightsv2_model_Airport(android.os.Parcel parcel$$6) {
    com.valvaro.flightsv2.model.Airport airport = new com.valvaro.flightsv2.model.Airport();
    airport.code = parcel$$6.readString();
    airport.city = parcel$$6.readString();
    airport.countryCode = parcel$$6.readString();
    airport.name = parcel$$6.readString();
    return airport;
  }
}
