/*
 * Wraps a BookCabRequest.Drop for an Android Parcel as a marker int (-1 for null, 1 otherwise)
 * followed by the address, latitude and longitude, read back in that order. The request wrapper
 * writes a drop with this same three-field layout.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BookCabRequest$Drop$$Parcelable
    implements Parcelable, ParcelWrapper<BookCabRequest.Drop> {
  private BookCabRequest.Drop drop;
  public static final BookCabRequest$Drop$$Parcelable.ParcelableCreator CREATOR = new BookCabRequest$Drop$$Parcelable.ParcelableCreator();

  public BookCabRequest$Drop$$Parcelable(Parcel parcel) {
    ;
    // A -1 marker restores a null drop without reading any further.
    drop = (parcel.readInt() == -1) ? null : readDrop(parcel);
  }

  private BookCabRequest.Drop readDrop(Parcel parcel) {
    BookCabRequest.Drop value;
    value = new BookCabRequest.Drop();
    value.address = (((java.lang.String) parcel.readString()));
    value.latitude = (((double) (parcel.readDouble())));
    value.longitude = (((double) (parcel.readDouble())));
    return value;
  }

  public BookCabRequest$Drop$$Parcelable(BookCabRequest.Drop value) {
    ;
    drop = value;
  }

  /**
   * The order must match readDrop: address, then latitude, then longitude.
   */
  private void writeDrop(BookCabRequest.Drop value, Parcel parcel, int flags) {
    parcel.writeString(value.address);
    parcel.writeDouble(((double) (value.latitude)));
    parcel.writeDouble(((double) (value.longitude)));
  }

  /**
   * The marker is written first so that the Parcel constructor knows whether to read the fields.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    if (drop == null) {
    parcel.writeInt(-1);
    } else {
    parcel.writeInt(1);
    writeDrop(drop, parcel, flags);
    }
  }

  public BookCabRequest.Drop getParcel() {
    return drop;
  }

  public int describeContents() {
    return 0;
  }

  public static final class ParcelableCreator
      implements Parcelable.Creator<BookCabRequest$Drop$$Parcelable> {


    @Override
    public BookCabRequest$Drop$$Parcelable createFromParcel(Parcel parcel) {
      return new BookCabRequest$Drop$$Parcelable(parcel);
    }

    @Override
    public BookCabRequest$Drop$$Parcelable[] newArray(int size) {
      return new BookCabRequest$Drop$$Parcelable[size];
    }

  }

}
