/*
 * Flattens an OutstationV2MyBookingsResponseModel into an Android Parcel and rebuilds it,
 * including its three BookingsData groups and each group's BookingDetailData list, as Parceler's
 * ParcelWrapper around one held model. writeToParcel walks the tree through
 * writeOutstationV2MyBookingsResponseModel, writeBookingsData and writeBookingDetailData. The
 * Parcel constructor, reached through CREATOR, walks it back through the matching read methods.
 * Each nullable object is preceded by a marker int, -1 for null and 1 otherwise. The reads must
 * consume values in exactly the order and types the writes emit, or every later field is read from
 * the wrong position.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2MyBookingsResponseModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel> {

  /**
   * The wrapped model, set by either constructor and handed back by getParcel; it may be null.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel outstationV2MyBookingsResponseModel$$0;

  public OutstationV2MyBookingsResponseModel$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel outstationV2MyBookingsResponseModel$$2) {
    outstationV2MyBookingsResponseModel$$0 = outstationV2MyBookingsResponseModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // The leading marker lets a null model round-trip: the Parcel constructor reads it first and,
    // on -1, reads nothing further.
    if (outstationV2MyBookingsResponseModel$$0 == null) {
      parcel$$0.writeInt(-1);
    } else  {
      parcel$$0.writeInt(1);
      writeOutstationV2MyBookingsResponseModel(outstationV2MyBookingsResponseModel$$0, parcel$$0, flags);
    }
  }

  /**
   * Writes the three groups in the fixed order cancelled, completed, upcoming, each behind its own
   * -1/1 marker, and then carIcon. This differs from the field order in the model class, and
   * readOutstationV2MyBookingsResponseModel relies on this exact order.
   */
  private void writeOutstationV2MyBookingsResponseModel(com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel outstationV2MyBookingsResponseModel$$2, android.os.Parcel parcel$$0, int flags) {
    if (outstationV2MyBookingsResponseModel$$2.cancelledBookingData == null) {
      parcel$$0.writeInt(-1);
    } else  {
      parcel$$0.writeInt(1);
      writeBookingsData(outstationV2MyBookingsResponseModel$$2.cancelledBookingData, parcel$$0, flags);
    }
    if (outstationV2MyBookingsResponseModel$$2.completedBookingData == null) {
      parcel$$0.writeInt(-1);
    } else  {
      parcel$$0.writeInt(1);
      writeBookingsData(outstationV2MyBookingsResponseModel$$2.completedBookingData, parcel$$0, flags);
    }
    if (outstationV2MyBookingsResponseModel$$2.upcomingBookingData == null) {
      parcel$$0.writeInt(-1);
    } else  {
      parcel$$0.writeInt(1);
      writeBookingsData(outstationV2MyBookingsResponseModel$$2.upcomingBookingData, parcel$$0, flags);
    }
    // carIcon needs no marker because Parcel.writeString records a null string itself.
    parcel$$0.writeString(outstationV2MyBookingsResponseModel$$2.carIcon);
  }

  /**
   * Writes bookingType, typeSpecificCarIcon and title, then the detail list as a count followed by
   * one marker-plus-record per element. A null list is written as count -1, so it stays distinct
   * from an empty list with count 0. For example, [detail, null] writes 2, then 1 and the detail's
   * seven values, then -1.
   */
  private void writeBookingsData(com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel.BookingsData bookingsData$$2, android.os.Parcel parcel$$0, int flags) {
    parcel$$0.writeInt(bookingsData$$2.bookingType);
    parcel$$0.writeString(bookingsData$$2.typeSpecificCarIcon);
    parcel$$0.writeString(bookingsData$$2.title);
    if (bookingsData$$2.bookingDetailDataList == null) {
      parcel$$0.writeInt(-1);
    } else  {
      parcel$$0.writeInt(bookingsData$$2.bookingDetailDataList.size());
      for (com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel.BookingDetailData bookingDetailData$$0 : bookingsData$$2.bookingDetailDataList) {
        // A null entry is kept as a lone -1, so the reader still consumes exactly count entries
        // and the list keeps its length.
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
   * Writes seven values, two longs and five strings, in the order readBookingDetailData reads
   * them; a new field has to go in at the same position on both sides.
   */
  private void writeBookingDetailData(com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel.BookingDetailData bookingDetailData$$0, android.os.Parcel parcel$$0, int flags) {
    parcel$$0.writeLong(bookingDetailData$$0.pickupTime);
    parcel$$0.writeString(bookingDetailData$$0.carType);
    parcel$$0.writeString(bookingDetailData$$0.pickupCity);
    parcel$$0.writeString(bookingDetailData$$0.deepLink);
    parcel$$0.writeString(bookingDetailData$$0.dropCity);
    parcel$$0.writeLong(bookingDetailData$$0.returnTime);
    parcel$$0.writeString(bookingDetailData$$0.capacity);
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel getParcel() {
    return outstationV2MyBookingsResponseModel$$0;
  }

  /**
   * The Android framework uses this to rebuild the wrapper from a Parcel and to allocate arrays of
   * it.
   */
  public static final Creator<OutstationV2MyBookingsResponseModel$$Parcelable> CREATOR = new Creator<OutstationV2MyBookingsResponseModel$$Parcelable>() {


    @Override
    public OutstationV2MyBookingsResponseModel$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
      return new OutstationV2MyBookingsResponseModel$$Parcelable(parcel$$4);
    }

    @Override
    public OutstationV2MyBookingsResponseModel$$Parcelable[] newArray(int size) {
      return new OutstationV2MyBookingsResponseModel$$Parcelable[size];
    }
  };

  /**
   * Reads the marker written by writeToParcel; any value other than -1 is treated as a present
   * model.
   */
  public OutstationV2MyBookingsResponseModel$$Parcelable(android.os.Parcel parcel$$3) {
    if (parcel$$3.readInt() == -1) {
      outstationV2MyBookingsResponseModel$$0 = null;
    } else  {
      outstationV2MyBookingsResponseModel$$0 = readOutstationV2MyBookingsResponseModel(parcel$$3);
    }
  }

  private com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel readOutstationV2MyBookingsResponseModel(android.os.Parcel parcel$$3) {
    com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel outstationV2MyBookingsResponseModel$$1 = new com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel();
    // Each ternary reads the group's marker before calling readBookingsData, so marker and fields
    // are consumed in sequence, mirroring the cancelled, completed, upcoming write order.
    outstationV2MyBookingsResponseModel$$1.cancelledBookingData = parcel$$3.readInt() == -1 ? null : readBookingsData(parcel$$3);
    outstationV2MyBookingsResponseModel$$1.completedBookingData = parcel$$3.readInt() == -1 ? null : readBookingsData(parcel$$3);
    outstationV2MyBookingsResponseModel$$1.upcomingBookingData = parcel$$3.readInt() == -1 ? null : readBookingsData(parcel$$3);
    outstationV2MyBookingsResponseModel$$1.carIcon = parcel$$3.readString();
    return outstationV2MyBookingsResponseModel$$1;
  }

  /**
   * Reverses writeBookingsData. After the three scalar fields, a negative count gives a null list,
   * zero gives an empty ArrayList, and n reads n marker-prefixed entries, adding null where the
   * marker is -1. A non-null list comes back as an ArrayList, whatever List type was written.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel.BookingsData readBookingsData(android.os.Parcel parcel$$3) {
    java.util.ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel.BookingDetailData> list$$0;
    com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel.BookingsData bookingsData$$1 = new com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel.BookingsData();
    bookingsData$$1.bookingType = parcel$$3.readInt();
    bookingsData$$1.typeSpecificCarIcon = parcel$$3.readString();
    bookingsData$$1.title = parcel$$3.readString();
    int int$$0 = parcel$$3.readInt();
    if (int$$0 < 0) {
      list$$0 = null;
    } else  {
      list$$0 = new java.util.ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel.BookingDetailData>();
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel.BookingDetailData bookingDetailData$$1 = (parcel$$3.readInt() == -1) ? null : readBookingDetailData(parcel$$3);
        list$$0.add(bookingDetailData$$1);
      }
    }
    bookingsData$$1.bookingDetailDataList = list$$0;
    return bookingsData$$1;
  }

  /**
   * Reads the seven values in writeBookingDetailData's order; the read returnTime replaces the
   * model's initial -1.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel.BookingDetailData readBookingDetailData(android.os.Parcel parcel$$3) {
    com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel.BookingDetailData bookingDetailData$$1 = new com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel.BookingDetailData();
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
