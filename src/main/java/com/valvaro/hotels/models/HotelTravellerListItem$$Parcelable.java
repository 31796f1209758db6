/*
 * Sends a HotelTravellerListItem through an Android Parcel. writeToParcel writes a presence flag
 * followed by the title, type and selected fields, and the Parcel constructor, called by CREATOR,
 * reads them back in that same order. The order is all that links the two sides.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelTravellerListItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.HotelTravellerListItem> {

  /**
   * Wrapped item, may be null; null is sent as a lone -1.
   */
  private com.valvaro.hotels.models.HotelTravellerListItem travellerListItem;

  public HotelTravellerListItem$$Parcelable(
      com.valvaro.hotels.models.HotelTravellerListItem travellerListItem) {
    this.travellerListItem = travellerListItem;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    if (travellerListItem == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writetravellerListItem(travellerListItem, parcel, flags);
    }
  }

  private void writetravellerListItem(
        com.valvaro.hotels.models.HotelTravellerListItem travellerListItem, Parcel parcel, int flags) {
    parcel.writeString(travellerListItem.title);
    // type is a primitive int, so it is written bare with no presence flag.
    parcel.writeInt(travellerListItem.type);
    // Parcel here stores the boolean as an int: 1 for true and 0 for false.
    parcel.writeInt(travellerListItem.selected ? 1 : 0);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.valvaro.hotels.models.HotelTravellerListItem getParcel() {
    return travellerListItem;
  }

  /**
   * Android reads this static CREATOR by name to rebuild the wrapper from a Parcel.
   */
  public static final WrapperCreator CREATOR = new WrapperCreator();

  // Untyped creator; the typed helpers do the actual work.
  public static final class WrapperCreator implements Parcelable.Creator {
    @Override public Object createFromParcel(Parcel parcel) {
      return createWrapper(parcel);
    }

    @Override public Object[] newArray(int size) {
      return newWrapperArray(size);
    }

    public HotelTravellerListItem$$Parcelable createWrapper(Parcel parcel) {
      return new HotelTravellerListItem$$Parcelable(parcel);
    }

    public HotelTravellerListItem$$Parcelable[] newWrapperArray(int size) {
      return new HotelTravellerListItem$$Parcelable[size];
    }
  }

  /**
   * A flag of -1 gives a null item; any other value means the three fields follow.
   */
  public HotelTravellerListItem$$Parcelable(Parcel parcel) {
    if (parcel.readInt() == -1) {
      travellerListItem = null;
    } else {
      travellerListItem = readtravellerListItem(parcel);
    }
  }

  private com.valvaro.hotels.models.HotelTravellerListItem readtravellerListItem(Parcel parcel) {
    HotelTravellerListItem travellerListItem = new HotelTravellerListItem();
    travellerListItem.title = parcel.readString();
    travellerListItem.type = parcel.readInt();
    // Only 1 reads back as true, so any other int, including a corrupt one, gives false.
    travellerListItem.selected = parcel.readInt() == 1;
    return travellerListItem;
  }
}
