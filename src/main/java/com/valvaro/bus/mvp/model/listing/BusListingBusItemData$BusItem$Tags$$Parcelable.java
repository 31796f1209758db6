/*
 * Carries one Tags object, three ints, across an Android Parcel. writeToParcel writes -1 for null,
 * or 1 followed by fastest, cheapest and freeCancellation. The Parcel constructor, reached through
 * CREATOR, reads the marker and then those ints in the same order.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingBusItemData$BusItem$Tags$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Tags> {

  /**
   * The wrapped value returned by getParcel. It can be null.
   */
  private com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Tags tags;

  public BusListingBusItemData$BusItem$Tags$$Parcelable(Parcel parcel) {
    // -1 restores null. Otherwise the three ints that writeTags wrote are read back.
    tags = parcel.readInt() == -1 ? null : readTags(parcel);
  }

  public BusListingBusItemData$BusItem$Tags$$Parcelable(com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Tags value) {
    tags = value;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A null tags writes only the -1 marker, so nothing else is read for it.
    if (tags == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeTags(tags, parcel, flags);
    }
  }

  private void writeTags(com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Tags value, Parcel parcel, int flags) {
    // The order fastest, cheapest, freeCancellation is the layout readTags relies on. Reordering
    // one side alone swaps the values without any error.
    parcel.writeInt(value.fastest);
    parcel.writeInt(value.cheapest);
    parcel.writeInt(value.freeCancellation);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Tags getParcel() {
    return tags;
  }

  /**
   * Android locates this public static CREATOR field to recreate the wrapper from a parcel.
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

    public BusListingBusItemData$BusItem$Tags$$Parcelable createWrapper(Parcel parcel) {
      return new BusListingBusItemData$BusItem$Tags$$Parcelable(parcel);
    }

    public BusListingBusItemData$BusItem$Tags$$Parcelable[] newWrapperArray(int size) {
      return new BusListingBusItemData$BusItem$Tags$$Parcelable[size];
    }
  }

  /**
   * Creates a new Tags and assigns its fields in write order.
   */
  private static com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Tags readTags(Parcel parcel) {
    com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Tags value = new com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Tags();
    value.fastest = parcel.readInt();
    value.cheapest = parcel.readInt();
    value.freeCancellation = parcel.readInt();
    return value;
  }
}
