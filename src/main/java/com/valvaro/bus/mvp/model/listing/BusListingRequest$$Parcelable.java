/*
 * Wraps a BusListingRequest so Android can pass it in a Parcel, writing every field in a fixed
 * order and reading them back in that same order. Each nullable object is preceded by an int
 * marker, -1 for null and 1 for present, and each list is preceded by its size, or by -1 for a
 * null list. The Parcel constructor and writeToParcel are the two ends of that layout. CREATOR is
 * the Parcelable.Creator Android uses to rebuild the wrapper, and getParcel hands back the
 * request.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusListingRequest$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingRequest> {

  public static final BusListingRequest$$Parcelable.BusListingRequestParcelableCreator CREATOR =
      new BusListingRequest$$Parcelable.BusListingRequestParcelableCreator();
  private BusListingRequest busListingRequest;

  public BusListingRequest$$Parcelable(BusListingRequest busListingRequest) {
    this.busListingRequest = busListingRequest;
  }

  public BusListingRequest$$Parcelable(Parcel parcel) {
    // The -1 marker from writeToParcel restores a null wrapped request.
    busListingRequest = parcel.readInt() == -1
        ? null : readBusListingRequest(parcel);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    if (busListingRequest == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeBusListingRequest(busListingRequest, parcel, i);
    }
  }

  /**
   * Field order here must match writeBusListingRequest exactly: toId, date, offset, toName,
   * fromName, sortBy, filters, fromId. Reading one field out of place shifts every later read.
   */
  private BusListingRequest readBusListingRequest(Parcel parcel) {
    BusListingRequest request = new BusListingRequest();
    request.toId = parcel.readLong();
    request.date = parcel.readLong();
    request.offset = parcel.readInt();
    request.toName = parcel.readString();
    request.fromName = parcel.readString();
    request.sortBy = parcel.readInt() == -1
        ? null : readSortBy(parcel);
    // Size -1 restores a null list, while 0 gives an empty list, so null and empty stay distinct
    // across the round trip. For two filters where the second is null, the parcel holds 2, then 1
    // and the first filter, then -1.
    int size = parcel.readInt();
    ArrayList<BusListingRequest.Filter> filters;
    if (size < 0) {
      filters = null;
    } else {
      filters = new ArrayList<>();
      for (int index = 0; index < size; index++) {
        filters.add(parcel.readInt() == -1
            ? null : readFilter(parcel));
      }
    }
    request.filters = filters;
    request.fromId = parcel.readLong();
    return request;
  }

  private BusListingRequest.SortBy readSortBy(
      Parcel parcel) {
    // Java evaluates arguments left to right, so type is read before order, matching writeSortBy.
    return new BusListingRequest.SortBy(parcel.readString(), parcel.readString());
  }

  private BusListingRequest.Filter readFilter(
      Parcel parcel) {
    String name = parcel.readString();
    ArrayList<String> values;
    int size = parcel.readInt();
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

  private void writeBusListingRequest(
      BusListingRequest request, Parcel parcel, int i) {
    parcel.writeLong(request.toId);
    parcel.writeLong(request.date);
    parcel.writeInt(request.offset);
    parcel.writeString(request.toName);
    parcel.writeString(request.fromName);
    if (request.sortBy == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeSortBy(request.sortBy,
          parcel, i);
    }
    if (request.filters == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(request.filters.size());
      for (BusListingRequest.Filter filter : request.filters) {
        if (filter == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeFilter(filter, parcel, i);
        }
      }
    }
    parcel.writeLong(request.fromId);
  }

  private void writeSortBy(
      BusListingRequest.SortBy sortBy, Parcel parcel, int i) {
    parcel.writeString(sortBy.type);
    parcel.writeString(sortBy.order);
  }

  private void writeFilter(
      BusListingRequest.Filter filter, Parcel parcel, int i) {
    parcel.writeString(filter.name);
    // A null values list is written as -1 so readFilter can rebuild it as null rather than empty.
    if (filter.values == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(filter.values.size());
      for (String value : filter.values) {
        parcel.writeString(value);
      }
    }
  }

  @Override public BusListingRequest getParcel() {
    return busListingRequest;
  }

  public static final class BusListingRequestParcelableCreator
      implements Parcelable.Creator<BusListingRequest$$Parcelable> {
    @Override public BusListingRequest$$Parcelable createFromParcel(
        Parcel parcel) {
      return new BusListingRequest$$Parcelable(parcel);
    }

    @Override
    public BusListingRequest$$Parcelable[] newArray(int i) {
      return new BusListingRequest$$Parcelable[i];
    }
  }
}
