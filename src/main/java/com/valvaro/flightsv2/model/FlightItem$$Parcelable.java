/*
 * Carries a FlightItem through an Android Parcel and rebuilds it on the receiving side.
 * writeToParcel puts a presence int before the item, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads the ints back in the same order, so both sides must change
 * together. Only viewType travels, behind its own -1/1 marker, and the rebuilt object is always a
 * plain FlightItem whatever class was written.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightItem$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightItem> {

  /**
   * The wrapped item; null is allowed and is written as a lone -1.
   */
  private com.valvaro.flightsv2.model.FlightItem flightItem;

  public FlightItem$$Parcelable(Parcel parcel) {
    // A leading -1 marks a null item
    flightItem = parcel.readInt() == -1 ? null : readcom_valvaro_flightsv2_model_FlightItem(parcel);
  }

  public FlightItem$$Parcelable(com.valvaro.flightsv2.model.FlightItem item) {
    flightItem = item;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (flightItem == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_flightsv2_model_FlightItem(flightItem, parcel, flags);
    }
  }

  private com.valvaro.flightsv2.model.FlightItem readcom_valvaro_flightsv2_model_FlightItem(android.os.Parcel parcel) {
    com.valvaro.flightsv2.model.FlightItem item = new com.valvaro.flightsv2.model.FlightItem();
    // Any negative marker means null; otherwise the next int is the value, so viewType 7 arrives
    // as the pair 1, 7 and a null viewType as just -1.
    item.viewType = ((parcel.readInt()) < 0
        ? null
        : parcel.readInt());
    return item;
  }

  private void writecom_valvaro_flightsv2_model_FlightItem(com.valvaro.flightsv2.model.FlightItem item, android.os.Parcel parcel, int flags) {
    if (item.viewType == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(item.viewType);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.FlightItem getParcel() {
    return flightItem;
  }

  /**
   * Android looks up this public static CREATOR field to recreate the wrapper from a parcel.
   */
  public static final FlightItemParcelCreator CREATOR = new FlightItemParcelCreator();
  public static final class FlightItemParcelCreator implements android.os.Parcelable.Creator<com.valvaro.flightsv2.model.FlightItem$$Parcelable> {

    public com.valvaro.flightsv2.model.FlightItem$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new FlightItem$$Parcelable(parcel);
    }

    public com.valvaro.flightsv2.model.FlightItem$$Parcelable[] newArray(int size) {
      return new com.valvaro.flightsv2.model.FlightItem$$Parcelable[size];
    }
  }
}
