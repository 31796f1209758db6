/*
 * Wraps a BookCabRequest.Pick for an Android Parcel as a marker int (-1 for null, 1 otherwise)
 * followed by the address, latitude and longitude, read back in that order. The request wrapper
 * writes a pick with this same three-field layout.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BookCabRequest$Pick$$Parcelable
    implements Parcelable, ParcelWrapper<BookCabRequest.Pick> {
  private BookCabRequest.Pick pick;
  public static final BookCabRequest$Pick$$Parcelable.ParcelableCreator CREATOR = new BookCabRequest$Pick$$Parcelable.ParcelableCreator();

  public BookCabRequest$Pick$$Parcelable(Parcel parcel) {
    ;
    // A -1 marker restores a null pick without reading any further.
    pick = (parcel.readInt() == -1) ? null : readPick(parcel);
  }

  /**
   * The order must match readPick: address, then latitude, then longitude.
   */
  private void writePick(BookCabRequest.Pick value, Parcel parcel, int flags) {
    parcel.writeString(value.address);
    parcel.writeDouble(((double) (value.latitude)));
    parcel.writeDouble(((double) (value.longitude)));
  }

  public int describeContents() {
    return 0;
  }

  public BookCabRequest$Pick$$Parcelable(BookCabRequest.Pick value) {
    ;
    pick = value;
  }

  private BookCabRequest.Pick readPick(Parcel parcel) {
    BookCabRequest.Pick value;
    value = new BookCabRequest.Pick();
    value.address = (((java.lang.String) parcel.readString()));
    value.latitude = (((double) (parcel.readDouble())));
    value.longitude = (((double) (parcel.readDouble())));
    return value;
  }

  /**
   * The marker is written first so that the Parcel constructor knows whether to read the fields.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    if (pick == null) {
    parcel.writeInt(-1);
    } else {
    parcel.writeInt(1);
    writePick(pick, parcel, flags);
    }
  }

  public BookCabRequest.Pick getParcel() {
    return pick;
  }

  public static final class ParcelableCreator
      implements Parcelable.Creator<BookCabRequest$Pick$$Parcelable> {


    @Override
    public BookCabRequest$Pick$$Parcelable createFromParcel(Parcel parcel) {
      return new BookCabRequest$Pick$$Parcelable(parcel);
    }

    @Override
    public BookCabRequest$Pick$$Parcelable[] newArray(int size) {
      return new BookCabRequest$Pick$$Parcelable[size];
    }

  }

}
