/*
 * Parcels a BusListingBusItemDataV2.BusItem.Tags as a 1/-1 presence marker followed by three ints:
 * fastest, cheapest and freeCancellation. The Parcel constructor reads them back in that order,
 * and CREATOR lets Android call it.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingBusItemDataV2$BusItem$Tags$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingBusItemDataV2.BusItem.Tags>
{

  public static final ParcelCreator CREATOR = new ParcelCreator();

  /**
   * The wrapped value. A null value is written as -1 with no ints after it.
   */
  private BusListingBusItemDataV2.BusItem.Tags tags;

  public BusListingBusItemDataV2$BusItem$Tags$$Parcelable(Parcel parcel) {
    // A leading -1 marks a null value
    tags = parcel.readInt() == -1 ? null : readTags(parcel);
  }

  public BusListingBusItemDataV2$BusItem$Tags$$Parcelable(BusListingBusItemDataV2.BusItem.Tags tags) {
    this.tags = tags;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (tags == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeTags(tags, parcel, flags);
    }
  }

  /**
   * Reads the three ints in the order writeTags writes them. Because all of them are ints, a
   * mismatch goes unnoticed and swaps values.
   */
  private BusListingBusItemDataV2.BusItem.Tags readTags(Parcel parcel) {
    BusListingBusItemDataV2.BusItem.Tags tags = new BusListingBusItemDataV2.BusItem.Tags();
    tags.fastest = parcel.readInt();
    tags.cheapest = parcel.readInt();
    tags.freeCancellation = parcel.readInt();
    return tags;
  }

  private void writeTags(BusListingBusItemDataV2.BusItem.Tags tags, Parcel parcel, int flags) {
    parcel.writeInt(tags.fastest);
    parcel.writeInt(tags.cheapest);
    parcel.writeInt(tags.freeCancellation);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns null when a -1 marker was read.
   */
  @Override
  public BusListingBusItemDataV2.BusItem.Tags getParcel() {
    return tags;
  }

  /**
   * Android calls this through CREATOR to rebuild a wrapper from a Parcel.
   */
  public static final class ParcelCreator implements Parcelable.Creator<BusListingBusItemDataV2$BusItem$Tags$$Parcelable> {

    @Override
    public BusListingBusItemDataV2$BusItem$Tags$$Parcelable createFromParcel(Parcel parcel) {
      return new BusListingBusItemDataV2$BusItem$Tags$$Parcelable(parcel);
    }

    @Override
    public BusListingBusItemDataV2$BusItem$Tags$$Parcelable[] newArray(int size) {
      return new BusListingBusItemDataV2$BusItem$Tags$$Parcelable[size];
    }
  }
}
