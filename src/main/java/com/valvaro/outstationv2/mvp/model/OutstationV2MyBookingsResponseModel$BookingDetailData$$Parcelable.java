/*
 * Carries a single BookingDetailData through an Android Parcel on its own, as Parceler's
 * ParcelWrapper. writeToParcel writes a -1/1 null marker, then the seven values of a present
 * record through writeBookingDetailData. The Parcel constructor, reached through CREATOR, reads
 * the marker and the same seven values back in the same order. The layout matches the one the
 * response and BookingsData wrappers use for list entries.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2MyBookingsResponseModel$BookingDetailData$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2MyBookingsResponseModel.BookingDetailData> {

  /**
   * The wrapped record, returned by getParcel; null when the marker read was -1.
   */
  private OutstationV2MyBookingsResponseModel.BookingDetailData bookingDetailData$$0;

  public OutstationV2MyBookingsResponseModel$BookingDetailData$$Parcelable(OutstationV2MyBookingsResponseModel.BookingDetailData bookingDetailData$$2) {
    bookingDetailData$$0 = bookingDetailData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if (bookingDetailData$$0 == null) {
      parcel$$0.writeInt(-1);
    } else  {
      parcel$$0.writeInt(1);
      writeBookingDetailData(bookingDetailData$$0, parcel$$0, flags);
    }
  }

  /**
   * The order is pickupTime, carType, pickupCity, deepLink, dropCity, returnTime, capacity, which
   * is not the declaration order in the model; readBookingDetailData must follow it exactly.
   */
  private void writeBookingDetailData(OutstationV2MyBookingsResponseModel.BookingDetailData bookingDetailData$$2, Parcel parcel$$0, int flags) {
    parcel$$0.writeLong(bookingDetailData$$2.pickupTime);
    parcel$$0.writeString(bookingDetailData$$2.carType);
    parcel$$0.writeString(bookingDetailData$$2.pickupCity);
    parcel$$0.writeString(bookingDetailData$$2.deepLink);
    parcel$$0.writeString(bookingDetailData$$2.dropCity);
    parcel$$0.writeLong(bookingDetailData$$2.returnTime);
    parcel$$0.writeString(bookingDetailData$$2.capacity);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public OutstationV2MyBookingsResponseModel.BookingDetailData getParcel() {
    return bookingDetailData$$0;
  }

  /**
   * Called by the framework to rebuild this wrapper from a Parcel or to make an array of it.
   */
  public static final Creator<OutstationV2MyBookingsResponseModel$BookingDetailData$$Parcelable> CREATOR = new Creator<OutstationV2MyBookingsResponseModel$BookingDetailData$$Parcelable>() {


    @Override
    public OutstationV2MyBookingsResponseModel$BookingDetailData$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new OutstationV2MyBookingsResponseModel$BookingDetailData$$Parcelable(parcel$$2);
    }

    @Override
    public OutstationV2MyBookingsResponseModel$BookingDetailData$$Parcelable[] newArray(int size) {
      return new OutstationV2MyBookingsResponseModel$BookingDetailData$$Parcelable[size];
    }
  };

  /**
   * A -1 marker yields a null record without reading any fields.
   */
  public OutstationV2MyBookingsResponseModel$BookingDetailData$$Parcelable(Parcel parcel$$1) {
    if (parcel$$1.readInt() == -1) {
      bookingDetailData$$0 = null;
    } else  {
      bookingDetailData$$0 = readBookingDetailData(parcel$$1);
    }
  }

  /**
   * Builds a new record and fills it from the parcel; the model's returnTime default of -1 is
   * overwritten by the long that was written.
   */
  private OutstationV2MyBookingsResponseModel.BookingDetailData readBookingDetailData(Parcel parcel$$1) {
    OutstationV2MyBookingsResponseModel.BookingDetailData bookingDetailData$$1 = new OutstationV2MyBookingsResponseModel.BookingDetailData();
    bookingDetailData$$1.pickupTime = parcel$$1.readLong();
    bookingDetailData$$1.carType = parcel$$1.readString();
    bookingDetailData$$1.pickupCity = parcel$$1.readString();
    bookingDetailData$$1.deepLink = parcel$$1.readString();
    bookingDetailData$$1.dropCity = parcel$$1.readString();
    bookingDetailData$$1.returnTime = parcel$$1.readLong();
    bookingDetailData$$1.capacity = parcel$$1.readString();
    return bookingDetailData$$1;
  }
}
