/*
 * Wraps a BookCabRequest so it can travel in an Android Parcel, writing each field in a fixed
 * order and reading the fields back in the same order. The drop, seat count, pick, payment method
 * and the request itself are each preceded by an int marker: -1 for null, 1 otherwise. The nested
 * Drop, Pick and PaymentMethod helpers use the same field layout as their own wrappers, without an
 * outer marker. Moving a field in writeRequest without the same move in readRequest makes every
 * later field read from the wrong position.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BookCabRequest$$Parcelable
    implements Parcelable, ParcelWrapper<BookCabRequest> {
  private BookCabRequest request;
  /**
   * Android looks up this static field to rebuild instances from a Parcel.
   */
  public static final BookCabRequest$$Parcelable.ParcelableCreator CREATOR = new BookCabRequest$$Parcelable.ParcelableCreator();

  /**
   * Reads the marker written by writeToParcel; -1 restores a null request.
   */
  public BookCabRequest$$Parcelable(Parcel parcel) {
    ;
    request = (parcel.readInt() == -1) ? null : readRequest(parcel);
  }

  private BookCabRequest.PaymentMethod readPaymentMethod(Parcel parcel) {
    BookCabRequest.PaymentMethod paymentMethod;
    paymentMethod = new BookCabRequest.PaymentMethod();
    paymentMethod.type = (((java.lang.String) parcel.readString()));
    paymentMethod.id = (((java.lang.String) parcel.readString()));
    return paymentMethod;
  }

  /**
   * Wraps an existing request for writing; getParcel returns this same reference.
   */
  public BookCabRequest$$Parcelable(BookCabRequest value) {
    ;
    request = value;
  }

  private void writePick(BookCabRequest.Pick pick, Parcel parcel, int flags) {
    parcel.writeString(pick.address);
    parcel.writeDouble(((double) (pick.latitude)));
    parcel.writeDouble(((double) (pick.longitude)));
  }

  private BookCabRequest.Pick readPick(Parcel parcel) {
    BookCabRequest.Pick pick;
    pick = new BookCabRequest.Pick();
    pick.address = (((java.lang.String) parcel.readString()));
    pick.latitude = (((double) (parcel.readDouble())));
    pick.longitude = (((double) (parcel.readDouble())));
    return pick;
  }

  /**
   * Write order is drop, category, productId, provider, requestId, city, source, cabType,
   * seatCount, fareEstimateId, bookingMode, sessionId, surgeConfirmationId, pick, paymentMethod,
   * userId.
   */
  private void writeRequest(BookCabRequest value, Parcel parcel, int flags) {
    if (value.drop == null) {
    parcel.writeInt(-1);
    } else {
    parcel.writeInt(1);
    writeDrop(value.drop, parcel, flags);
    }parcel.writeString(value.category);
    parcel.writeString(value.productId);
    parcel.writeString(value.provider);
    parcel.writeString(value.requestId);
    parcel.writeString(value.city);
    parcel.writeString(value.source);
    parcel.writeString(value.cabType);
    // seatCount is boxed, so 4 is written as marker 1 followed by 4, and null as -1 alone.
    if (value.seatCount == null) {
    parcel.writeInt(-1);
    } else {
    parcel.writeInt(1);
    parcel.writeInt(value.seatCount.intValue());
    }parcel.writeString(value.fareEstimateId);
    // bookingMode is a primitive int and is written without a marker.
    parcel.writeInt(value.bookingMode);
    parcel.writeString(value.sessionId);
    parcel.writeString(value.surgeConfirmationId);
    if (value.pick == null) {
    parcel.writeInt(-1);
    } else {
    parcel.writeInt(1);
    writePick(value.pick, parcel, flags);
    }if (value.paymentMethod == null) {
    parcel.writeInt(-1);
    } else {
    parcel.writeInt(1);
    writePaymentMethod(value.paymentMethod, parcel, flags);
    }parcel.writeString(value.userId);
  }

  private BookCabRequest.Drop readDrop(Parcel parcel) {
    BookCabRequest.Drop drop;
    drop = new BookCabRequest.Drop();
    drop.address = (((java.lang.String) parcel.readString()));
    drop.latitude = (((double) (parcel.readDouble())));
    drop.longitude = (((double) (parcel.readDouble())));
    return drop;
  }

  private void writeDrop(BookCabRequest.Drop drop, Parcel parcel, int flags) {
    parcel.writeString(drop.address);
    parcel.writeDouble(((double) (drop.latitude)));
    parcel.writeDouble(((double) (drop.longitude)));
  }

  private void writePaymentMethod(BookCabRequest.PaymentMethod paymentMethod, Parcel parcel, int flags) {
    parcel.writeString(paymentMethod.type);
    parcel.writeString(paymentMethod.id);
  }

  private BookCabRequest readRequest(Parcel parcel) {
    BookCabRequest value;
    value = new BookCabRequest();
    // Each read consumes exactly what the matching write produced, in the same order as
    // writeRequest.
    value.drop = (((BookCabRequest.Drop) ((parcel.readInt() == -1) ? null : readDrop(parcel))));
    value.category = (((java.lang.String) parcel.readString()));
    value.productId = (((java.lang.String) parcel.readString()));
    value.provider = (((java.lang.String) parcel.readString()));
    value.requestId = (((java.lang.String) parcel.readString()));
    value.city = (((java.lang.String) parcel.readString()));
    value.source = (((java.lang.String) parcel.readString()));
    value.cabType = (((java.lang.String) parcel.readString()));
    // Any negative marker is treated as null; the count itself is read only after a non-negative
    // marker.
    value.seatCount = (((parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt())));
    value.fareEstimateId = (((java.lang.String) parcel.readString()));
    value.bookingMode = (((int) (parcel.readInt())));
    value.sessionId = (((java.lang.String) parcel.readString()));
    value.surgeConfirmationId = (((java.lang.String) parcel.readString()));
    value.pick = (((BookCabRequest.Pick) ((parcel.readInt() == -1) ? null : readPick(parcel))));
    value.paymentMethod = (((BookCabRequest.PaymentMethod) ((parcel.readInt() == -1) ? null : readPaymentMethod(parcel))));
    value.userId = (((java.lang.String) parcel.readString()));
    return value;
  }

  public int describeContents() {
    return 0;
  }

  public BookCabRequest getParcel() {
    return request;
  }

  /**
   * The outer marker lets a null request survive the round trip, in which case getParcel returns
   * null.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    if (request == null) {
    parcel.writeInt(-1);
    } else {
    parcel.writeInt(1);
    writeRequest(request, parcel, flags);
    }
  }

  public static final class ParcelableCreator
      implements Parcelable.Creator<BookCabRequest$$Parcelable> {


    @Override
    public BookCabRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new BookCabRequest$$Parcelable(parcel);
    }

    @Override
    public BookCabRequest$$Parcelable[] newArray(int size) {
      return new BookCabRequest$$Parcelable[size];
    }

  }

}
