/*
 * Wraps a HotelSearchCount so it can pass through an Android Parcel. writeToParcel writes a
 * presence flag and then the single countMsg string, and the Parcel constructor, called through
 * CREATOR, reads the flag and the string back in that order.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelSearchCount$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.HotelSearchCount> {

  /**
   * The model being carried; null is allowed and is sent as -1 with no body.
   */
  private com.valvaro.hotels.models.HotelSearchCount searchCount;

  public HotelSearchCount$$Parcelable(
      com.valvaro.hotels.models.HotelSearchCount
          searchCount) {
    this.searchCount = searchCount;
  }

  /**
   * 1 marks a present model and -1 a null one; the reading constructor checks this flag before
   * reading countMsg.
   */
  @Override public void writeToParcel(Parcel parcel, int flags) {
    if (searchCount == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writesearchCount(searchCount, parcel, flags);
    }
  }

  private void writesearchCount(
        com.valvaro.hotels.models.HotelSearchCount searchCount, Parcel parcel, int flags) {
    // Parcel.writeString accepts null and readString gives it back as null, so countMsg needs no
    // flag of its own.
    parcel.writeString(searchCount.countMsg);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.valvaro.hotels.models.HotelSearchCount getParcel() {
    return searchCount;
  }

  /**
   * Android locates this static CREATOR by name to rebuild the wrapper from a Parcel.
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

    public HotelSearchCount$$Parcelable createWrapper(Parcel parcel) {
      return new HotelSearchCount$$Parcelable(parcel);
    }

    public HotelSearchCount$$Parcelable[] newWrapperArray(int size) {
      return new HotelSearchCount$$Parcelable[size];
    }
  }

  /**
   * A flag of -1 restores a null model; any other value means the countMsg string follows.
   */
  public HotelSearchCount$$Parcelable(Parcel parcel) {
    if (parcel.readInt() == -1) {
      searchCount = null;
    } else {
      searchCount = readsearchCount(parcel);
    }
  }

  /**
   * Builds the model through its no-argument constructor and then sets the field.
   */
  private com.valvaro.hotels.models.HotelSearchCount readsearchCount(Parcel parcel) {
    HotelSearchCount searchCount = new HotelSearchCount();
    searchCount.countMsg = parcel.readString();
    return searchCount;
  }
}
