/*
 * Carries one BookingsData group, with its list of BookingDetailData, through an Android Parcel as
 * Parceler's ParcelWrapper. writeToParcel writes a -1/1 null marker, then the group through
 * writeBookingsData, which calls writeBookingDetailData for each present list entry. The Parcel
 * constructor, reached through CREATOR, reads the same sequence back through readBookingsData and
 * readBookingDetailData. Both sides must agree on order and value types, because a Parcel carries
 * no field names.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2MyBookingsResponseModel$BookingsData$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2MyBookingsResponseModel.BookingsData> {

  /**
   * The wrapped group; getParcel returns it and it is null when a null group was written.
   */
  private OutstationV2MyBookingsResponseModel.BookingsData bookingsData$$0;

  public OutstationV2MyBookingsResponseModel$BookingsData$$Parcelable(OutstationV2MyBookingsResponseModel.BookingsData bookingsData$$2) {
    bookingsData$$0 = bookingsData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Marker first, so the reading constructor can tell a null group from a present one before
    // reading any fields.
    if (bookingsData$$0 == null) {
      parcel$$0.writeInt(-1);
    } else  {
      parcel$$0.writeInt(1);
      writeBookingsData(bookingsData$$0, parcel$$0, flags);
    }
  }

  /**
   * Writes bookingType, typeSpecificCarIcon, title, then the detail list as a count or -1 for
   * null. Each entry is then written as -1 alone or as 1 followed by its fields. For example, a
   * three-element list with a null in the middle writes 3, 1 plus fields, -1, 1 plus fields.
   */
  private void writeBookingsData(OutstationV2MyBookingsResponseModel.BookingsData bookingsData$$2, Parcel parcel$$0, int flags) {
    parcel$$0.writeInt(bookingsData$$2.bookingType);
    parcel$$0.writeString(bookingsData$$2.typeSpecificCarIcon);
    parcel$$0.writeString(bookingsData$$2.title);
    if (bookingsData$$2.bookingDetailDataList == null) {
      parcel$$0.writeInt(-1);
    } else  {
      // The count lets the reader loop a fixed number of times; 0 yields an empty list on read,
      // not null.
      parcel$$0.writeInt(bookingsData$$2.bookingDetailDataList.size());
      for (OutstationV2MyBookingsResponseModel.BookingDetailData bookingDetailData$$0 : bookingsData$$2.bookingDetailDataList) {
        // A null entry keeps its slot so the reader still reads count markers.
        if (bookingDetailData$$0 == null) {
          parcel$$0.writeInt(-1);
        } else  {
          parcel$$0.writeInt(1);
          writeBookingDetailData(bookingDetailData$$0, parcel$$0, flags);
        }
      }
    }
  }

  /**
   * Two longs and five strings, in the order readBookingDetailData expects.
   */
  private void writeBookingDetailData(OutstationV2MyBookingsResponseModel.BookingDetailData bookingDetailData$$0, Parcel parcel$$0, int flags) {
    parcel$$0.writeLong(bookingDetailData$$0.pickupTime);
    parcel$$0.writeString(bookingDetailData$$0.carType);
    parcel$$0.writeString(bookingDetailData$$0.pickupCity);
    parcel$$0.writeString(bookingDetailData$$0.deepLink);
    parcel$$0.writeString(bookingDetailData$$0.dropCity);
    parcel$$0.writeLong(bookingDetailData$$0.returnTime);
    parcel$$0.writeString(bookingDetailData$$0.capacity);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public OutstationV2MyBookingsResponseModel.BookingsData getParcel() {
    return bookingsData$$0;
  }

  /**
   * Framework entry point for rebuilding the wrapper and allocating arrays of it.
   */
  public static final Creator<OutstationV2MyBookingsResponseModel$BookingsData$$Parcelable> CREATOR = new Creator<OutstationV2MyBookingsResponseModel$BookingsData$$Parcelable>() {


    @Override
    public OutstationV2MyBookingsResponseModel$BookingsData$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new OutstationV2MyBookingsResponseModel$BookingsData$$Parcelable(parcel$$4);
    }

    @Override
    public OutstationV2MyBookingsResponseModel$BookingsData$$Parcelable[] newArray(int size) {
      return new OutstationV2MyBookingsResponseModel$BookingsData$$Parcelable[size];
    }
  };

  /**
   * Any marker other than -1 leads into readBookingsData.
   */
  public OutstationV2MyBookingsResponseModel$BookingsData$$Parcelable(Parcel parcel$$3) {
    if (parcel$$3.readInt() == -1) {
      bookingsData$$0 = null;
    } else  {
      bookingsData$$0 = readBookingsData(parcel$$3);
    }
  }

  /**
   * Rebuilds the group in the write order: three scalar fields, then the count, then per entry a
   * marker and, for a present entry, its seven values.
   */
  private OutstationV2MyBookingsResponseModel.BookingsData readBookingsData(Parcel parcel$$3) {
    java.util.ArrayList<OutstationV2MyBookingsResponseModel.BookingDetailData> list$$0;
    OutstationV2MyBookingsResponseModel.BookingsData bookingsData$$1 = new OutstationV2MyBookingsResponseModel.BookingsData();
    bookingsData$$1.bookingType = parcel$$3.readInt();
    bookingsData$$1.typeSpecificCarIcon = parcel$$3.readString();
    bookingsData$$1.title = parcel$$3.readString();
    int int$$0 = parcel$$3.readInt();
    // Any negative count, not only -1, is read as a null list.
    if (int$$0 < 0) {
      list$$0 = null;
    } else  {
      list$$0 = new java.util.ArrayList<OutstationV2MyBookingsResponseModel.BookingDetailData>();
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        // The marker is read before the record, so a -1 adds null and moves straight to the next
        // entry.
        OutstationV2MyBookingsResponseModel.BookingDetailData bookingDetailData$$1 = (parcel$$3.readInt() == -1) ? null : readBookingDetailData(parcel$$3);
        list$$0.add(bookingDetailData$$1);
      }
    }
    bookingsData$$1.bookingDetailDataList = list$$0;
    return bookingsData$$1;
  }

  /**
   * Mirrors writeBookingDetailData value by value; returnTime's initial -1 is replaced by the
   * parcel value.
   */
  private OutstationV2MyBookingsResponseModel.BookingDetailData readBookingDetailData(Parcel parcel$$3) {
    OutstationV2MyBookingsResponseModel.BookingDetailData bookingDetailData$$1 = new OutstationV2MyBookingsResponseModel.BookingDetailData();
    bookingDetailData$$1.pickupTime = parcel$$3.readLong();
    bookingDetailData$$1.carType = parcel$$3.readString();
    bookingDetailData$$1.pickupCity = parcel$$3.readString();
    bookingDetailData$$1.deepLink = parcel$$3.readString();
    bookingDetailData$$1.dropCity = parcel$$3.readString();
    bookingDetailData$$1.returnTime = parcel$$3.readLong();
    bookingDetailData$$1.capacity = parcel$$3.readString();
    return bookingDetailData$$1;
  }
}
