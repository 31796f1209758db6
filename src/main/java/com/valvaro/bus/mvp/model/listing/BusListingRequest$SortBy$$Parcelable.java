/*
 * Wraps a BusListingRequest.SortBy for passing through a Parcel as an int marker (-1 for null, 1
 * for present) followed by the type and order strings. The Parcel constructor reads in the order
 * writeToParcel writes. CREATOR lets Android rebuild the wrapper, and getParcel returns the
 * wrapped value.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingRequest$SortBy$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingRequest.SortBy> {

  public static final BusListingRequest$SortBy$$Parcelable.BusListingRequestSortByParcelableCreator CREATOR =
      new BusListingRequest$SortBy$$Parcelable.BusListingRequestSortByParcelableCreator();
  private BusListingRequest.SortBy sortBy;

  public BusListingRequest$SortBy$$Parcelable(BusListingRequest.SortBy sortBy) {
    this.sortBy = sortBy;
  }

  public BusListingRequest$SortBy$$Parcelable(Parcel parcel) {
    // A -1 marker restores a null sortBy without reading any strings.
    sortBy = parcel.readInt() == -1
        ? null : readSortBy(parcel);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int i) {
    if (sortBy == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeSortBy(sortBy, parcel, i);
    }
  }

  private BusListingRequest.SortBy readSortBy(
      Parcel parcel) {
    // Reading into locals keeps the order explicit and matching writeSortBy; swapping these two
    // lines would swap the fields.
    String type = parcel.readString();
    String order = parcel.readString();
    return new BusListingRequest.SortBy(type, order);
  }

  private void writeSortBy(
      BusListingRequest.SortBy sortBy, Parcel parcel, int i) {
    parcel.writeString(sortBy.type);
    parcel.writeString(sortBy.order);
  }

  @Override public BusListingRequest.SortBy getParcel() {
    return sortBy;
  }

  public static final class BusListingRequestSortByParcelableCreator
      implements Parcelable.Creator<BusListingRequest$SortBy$$Parcelable> {
    @Override public BusListingRequest$SortBy$$Parcelable createFromParcel(
        Parcel parcel) {
      return new BusListingRequest$SortBy$$Parcelable(parcel);
    }

    @Override public BusListingRequest$SortBy$$Parcelable[] newArray(int i) {
      return new BusListingRequest$SortBy$$Parcelable[i];
    }
  }
}
