/*
 * Wraps a single BusListingRequest.Filter for passing through a Parcel, using the same layout as
 * the filter section inside BusListingRequest$$Parcelable. That layout is a present-or-null int
 * marker, then the name, then the values list as a size (or -1 for null) followed by each string.
 * writeToParcel and the Parcel constructor must keep the same order, and CREATOR lets Android
 * rebuild the wrapper.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusListingRequest$Filter$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingRequest.Filter> {

  public static final BusListingRequest$Filter$$Parcelable.BusListingRequestFilterParcelableCreator CREATOR =
      new BusListingRequest$Filter$$Parcelable.BusListingRequestFilterParcelableCreator();
  private BusListingRequest.Filter filter;

  public BusListingRequest$Filter$$Parcelable(BusListingRequest.Filter filter) {
    this.filter = filter;
  }

  public BusListingRequest$Filter$$Parcelable(Parcel parcel) {
    // A -1 marker means writeToParcel saw a null filter, and nothing more is read.
    filter = parcel.readInt() == -1
        ? null : readFilter(parcel);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int i) {
    if (filter == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFilter(filter, parcel, i);
    }
  }

  private BusListingRequest.Filter readFilter(
      Parcel parcel) {
    String name = parcel.readString();
    int size = parcel.readInt();
    ArrayList<String> values;
    // A negative size restores a null list, while size 0 yields an empty list, so an empty values
    // list comes back empty, not null.
    if (size < 0) {
      values = null;
    } else {
      values = new ArrayList<>();
      for (int index = 0; index < size; index++) {
        values.add(parcel.readString());
      }
    }
    return new BusListingRequest.Filter(name, values);
  }

  private void writeFilter(
      BusListingRequest.Filter filter, Parcel parcel, int i) {
    parcel.writeString(filter.name);
    if (filter.values == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(filter.values.size());
      // Each string is written on its own after the count, so readFilter reads exactly that many
      // strings back.
      for (String value : filter.values) {
        parcel.writeString(value);
      }
    }
  }

  @Override public BusListingRequest.Filter getParcel() {
    return filter;
  }

  public static final class BusListingRequestFilterParcelableCreator
      implements Parcelable.Creator<BusListingRequest$Filter$$Parcelable> {
    @Override public BusListingRequest$Filter$$Parcelable createFromParcel(
        Parcel parcel) {
      return new BusListingRequest$Filter$$Parcelable(parcel);
    }

    @Override public BusListingRequest$Filter$$Parcelable[] newArray(int i) {
      return new BusListingRequest$Filter$$Parcelable[i];
    }
  }
}
