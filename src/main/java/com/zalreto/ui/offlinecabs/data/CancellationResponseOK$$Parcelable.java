/*
 * Parcels a CancellationResponseOK. writeToParcel writes a null marker and then message, orderId
 * and timeStamp, and the Parcel constructor reads them back in that order through
 * readCancellationResponseOK. Android rebuilds the wrapper through CREATOR, and getParcel returns
 * the unwrapped response. message and orderId are both strings, so only their order keeps them
 * apart.
 */
package com.zalreto.ui.offlinecabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CancellationResponseOK$$Parcelable implements Parcelable, ParcelWrapper<com.zalreto.ui.offlinecabs.data.CancellationResponseOK> {
      private com.zalreto.ui.offlinecabs.data.CancellationResponseOK cancellationResponseOK;
      public static final ParcelCreator CREATOR = new ParcelCreator();

      public static final class ParcelCreator implements Parcelable.Creator<CancellationResponseOK$$Parcelable> {
            @Override public CancellationResponseOK$$Parcelable createFromParcel(Parcel parcel) {
                  return new CancellationResponseOK$$Parcelable(parcel);
            }
            @Override public CancellationResponseOK$$Parcelable[] newArray(int size) {
                  return new CancellationResponseOK$$Parcelable[size];
            }
      }
      
      public CancellationResponseOK$$Parcelable(Parcel parcel) {
            // A leading -1 gives a null response and nothing more is read; any other value means
            // the three fields follow.
            cancellationResponseOK = parcel.readInt() == -1 ? null : readCancellationResponseOK(parcel);
      }
      
      public CancellationResponseOK$$Parcelable(com.zalreto.ui.offlinecabs.data.CancellationResponseOK cancellationResponseOK) {
            this.cancellationResponseOK = cancellationResponseOK;
      }
      
      @Override public void writeToParcel(Parcel parcel, int flags) {
            if (cancellationResponseOK == null) {
                  parcel.writeInt(-1);
            } else {
                  parcel.writeInt(1);
                  writeCancellationResponseOK(cancellationResponseOK, parcel, flags);
            }
      }
      
      @Override public int describeContents() {
            return 0;
      }
      
      @Override public com.zalreto.ui.offlinecabs.data.CancellationResponseOK getParcel() {
            return cancellationResponseOK;
      }
      
      /**
       * Reads message and then orderId as strings, and timeStamp as a long, matching
       * writeCancellationResponseOK.
       */
      private com.zalreto.ui.offlinecabs.data.CancellationResponseOK readCancellationResponseOK(Parcel parcel) {
            com.zalreto.ui.offlinecabs.data.CancellationResponseOK response;
            String message;
            message = parcel.readString();
            String orderId;
            orderId = parcel.readString();
            long timeStamp;
            timeStamp = parcel.readLong();
            response = new com.zalreto.ui.offlinecabs.data.CancellationResponseOK(message, orderId, timeStamp);
            return response;
      }
      
      private void writeCancellationResponseOK(com.zalreto.ui.offlinecabs.data.CancellationResponseOK response, Parcel parcel, int flags) {
            // Null strings go through writeString and readString and come back as null, so they
            // need no marker; timeStamp is a primitive long and is always written.
            parcel.writeString(response.message);
            parcel.writeString(response.orderId);
            parcel.writeLong(response.timeStamp);
      }
}
