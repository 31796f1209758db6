/*
 * Parcels a BookingResponseOK. writeToParcel writes a null marker and then the eight fields, and
 * the Parcel constructor reads them back through readBookingResponseOK in the same order before
 * calling the response's annotated constructor. Android rebuilds the wrapper through CREATOR, and
 * getParcel returns the unwrapped response. No field has its own null marker, so the order of the
 * read calls is the only thing that ties each value to its field.
 */
package com.zalreto.ui.offlinecabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BookingResponseOK$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.ui.offlinecabs.data.BookingResponseOK> {
      private com.zalreto.ui.offlinecabs.data.BookingResponseOK bookingResponseOK;
      public static final ParcelCreator CREATOR = new ParcelCreator();

      public static final class ParcelCreator implements Parcelable.Creator<BookingResponseOK$$Parcelable> {
            @Override public BookingResponseOK$$Parcelable createFromParcel(Parcel parcel) {
                  return new BookingResponseOK$$Parcelable(parcel);
            }
            @Override public BookingResponseOK$$Parcelable[] newArray(int size) {
                  return new BookingResponseOK$$Parcelable[size];
            }
      }
      
      public BookingResponseOK$$Parcelable(Parcel parcel) {
            // Only an exact -1 means the response was null; the fields are read only after any
            // other marker.
            bookingResponseOK = parcel.readInt() == -1 ? null : readBookingResponseOK(parcel);
      }
      
      public BookingResponseOK$$Parcelable(com.zalreto.ui.offlinecabs.data.BookingResponseOK bookingResponseOK) {
            this.bookingResponseOK = bookingResponseOK;
      }
      
      @Override public void writeToParcel(Parcel parcel, int flags) {
            if (bookingResponseOK == null) {
                  parcel.writeInt(-1);
            } else {
                  parcel.writeInt(1);
                  writeBookingResponseOK(bookingResponseOK, parcel, flags);
            }
      }
      
      @Override public int describeContents() {
            return 0;
      }
      
      @Override public com.zalreto.ui.offlinecabs.data.BookingResponseOK getParcel() {
            return bookingResponseOK;
      }
      
      /**
       * Reads six strings in the order orderId, name, mobileNumber, rating, model, carNumber, then
       * paymentMethodFlag as an int and timeStamp as a long. All six are strings, so swapping two
       * readString calls would silently swap those fields with no error.
       */
      private com.zalreto.ui.offlinecabs.data.BookingResponseOK readBookingResponseOK(Parcel parcel) {
            com.zalreto.ui.offlinecabs.data.BookingResponseOK response;
            String orderId;
            orderId = parcel.readString();
            String name;
            name = parcel.readString();
            String mobileNumber;
            mobileNumber = parcel.readString();
            String rating;
            rating = parcel.readString();
            String model;
            model = parcel.readString();
            String carNumber;
            carNumber = parcel.readString();
            int paymentMethodFlag;
            paymentMethodFlag = parcel.readInt();
            long timeStamp;
            timeStamp = parcel.readLong();
            response = new com.zalreto.ui.offlinecabs.data.BookingResponseOK(orderId, name, mobileNumber, rating, model, carNumber, paymentMethodFlag, timeStamp);
            return response;
      }
      
      private void writeBookingResponseOK(com.zalreto.ui.offlinecabs.data.BookingResponseOK response, Parcel parcel, int flags) {
            // Strings go through writeString, which also handles null, so a null string comes back
            // as null without a separate marker.
            parcel.writeString(response.orderId);
            parcel.writeString(response.name);
            parcel.writeString(response.mobileNumber);
            parcel.writeString(response.rating);
            parcel.writeString(response.model);
            parcel.writeString(response.carNumber);
            // The two primitives come last, int before long, matching the two final reads in
            // readBookingResponseOK.
            parcel.writeInt(response.paymentMethodFlag);
            parcel.writeLong(response.timeStamp);
      }
}
