/*
 * Carries one Features object, three ints, across an Android Parcel. writeToParcel writes -1 for
 * null or 1 followed by the ints in the order ac, sleeper, seater. The Parcel constructor, reached
 * through CREATOR, reads the marker and then the ints in that same order.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingBusItemData$BusItem$Features$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Features> {

  /**
   * The wrapped value returned by getParcel. It may be null.
   */
  private com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Features features;

  public BusListingBusItemData$BusItem$Features$$Parcelable(Parcel parcel) {
    // -1 restores null. Any other marker means three ints follow.
    features = parcel.readInt() == -1 ? null : readFeatures(parcel);
  }

  public BusListingBusItemData$BusItem$Features$$Parcelable(com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Features value) {
    features = value;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The 1 marker only needs to differ from -1, because the reader checks for -1 alone.
    if (features == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFeatures(features, parcel, flags);
    }
  }

  private void writeFeatures(com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Features value, Parcel parcel, int flags) {
    // The order ac, sleeper, seater must match readFeatures, since the ints carry no labels.
    // Swapping two writes would silently swap the values.
    parcel.writeInt(value.ac);
    parcel.writeInt(value.sleeper);
    parcel.writeInt(value.seater);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Features getParcel() {
    return features;
  }

  /**
   * Android looks up this public static CREATOR field when it unmarshals the wrapper.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return createWrapper(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return newWrapperArray(size);
    }

    public BusListingBusItemData$BusItem$Features$$Parcelable createWrapper(Parcel parcel) {
      return new BusListingBusItemData$BusItem$Features$$Parcelable(parcel);
    }

    public BusListingBusItemData$BusItem$Features$$Parcelable[] newWrapperArray(int size) {
      return new BusListingBusItemData$BusItem$Features$$Parcelable[size];
    }
  }

  /**
   * Builds a new Features and fills its fields in write order.
   */
  private static com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Features readFeatures(Parcel parcel) {
    com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Features value = new com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Features();
    value.ac = parcel.readInt();
    value.sleeper = parcel.readInt();
    value.seater = parcel.readInt();
    return value;
  }
}
