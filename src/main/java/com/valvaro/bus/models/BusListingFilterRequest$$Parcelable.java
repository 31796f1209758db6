/*
 * Wraps a BusListingFilterRequest for an Android Parcel. writeToParcel puts a presence marker,
 * then sourceId and destinationId as plain longs, then the nullable dateOfJourney. The Parcel
 * constructor reads them back in that order before calling the three-argument constructor.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingFilterRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.models.BusListingFilterRequest> {

  public static final Creator CREATOR = new Creator();

  private BusListingFilterRequest busListingFilterRequest$$0;

  public BusListingFilterRequest$$Parcelable(Parcel parcel$$2) {
    busListingFilterRequest$$0 = parcel$$2.readInt() == -1 ? null : readBusListingFilterRequest(parcel$$2);
  }

  public BusListingFilterRequest$$Parcelable(BusListingFilterRequest busListingFilterRequest$$2) {
    busListingFilterRequest$$0 = busListingFilterRequest$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$0, int flags) {
    if (busListingFilterRequest$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeBusListingFilterRequest(busListingFilterRequest$$0, parcel$$0, flags);
    }
  }

  private BusListingFilterRequest readBusListingFilterRequest(Parcel parcel$$2) {
    long long$$0 = parcel$$2.readLong();
    long long$$1 = parcel$$2.readLong();
    // The nullable Long is preceded by its own marker; a negative marker means null and no long
    // follows, so nothing extra is consumed. For example, a null date writes source, destination,
    // -1 (three values), while a present date writes source, destination, 1, date (four values).
    java.lang.Long long$$2 = parcel$$2.readInt() < 0 ? null : Long.valueOf(parcel$$2.readLong());
    BusListingFilterRequest busListingFilterRequest$$1 = new BusListingFilterRequest(long$$0, long$$1, long$$2);
    return busListingFilterRequest$$1;
  }

  private void writeBusListingFilterRequest(BusListingFilterRequest busListingFilterRequest$$2, Parcel parcel$$2, int flags$$0) {
    // The two ids are primitives, so they have no null marker and are always written.
    parcel$$2.writeLong(busListingFilterRequest$$2.sourceId);
    parcel$$2.writeLong(busListingFilterRequest$$2.destinationId);
    if (busListingFilterRequest$$2.dateOfJourney == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      // Unboxes the Long; the null check above keeps this from throwing.
      parcel$$2.writeLong(busListingFilterRequest$$2.dateOfJourney);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public BusListingFilterRequest getParcel() {
    return busListingFilterRequest$$0;
  }

  public static final class Creator implements Parcelable.Creator<BusListingFilterRequest$$Parcelable> {
    @Override public BusListingFilterRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new BusListingFilterRequest$$Parcelable(parcel);
    }

    @Override public BusListingFilterRequest$$Parcelable[] newArray(int size) {
      return new BusListingFilterRequest$$Parcelable[size];
    }
  }
}
