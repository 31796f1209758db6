/*
 * Moves one BookingDetails object through an Android Parcel by way of the Parceler ParcelWrapper
 * contract. writeToParcel sends an int marker (-1 for null, 1 otherwise) and then seven fields in
 * a fixed order. The Parcel constructor, reached through CREATOR, reads the marker and then reads
 * the fields back in that same order into a new object. getParcel returns the wrapped value. The
 * read and write methods must stay in step, because a field added, dropped or moved on one side
 * shifts every later read.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusCancellationDetailsResponseModel$BookingDetails$$Parcelable implements Parcelable, ParcelWrapper<BusCancellationDetailsResponseModel.BookingDetails> {

    /**
     * The wrapped object, which may be null; a null is sent only as the -1 marker, with no field
     * data after it.
     */
    private BusCancellationDetailsResponseModel.BookingDetails bookingDetails$$0;

    public static final BusCancellationDetailsResponseModel$BookingDetails$$Parcelable.Creator$$1 CREATOR = new BusCancellationDetailsResponseModel$BookingDetails$$Parcelable.Creator$$1();

    public BusCancellationDetailsResponseModel$BookingDetails$$Parcelable(Parcel parcel$$4) {
        // Only -1 restores null, so any other marker value leads to a full field read.
        bookingDetails$$0 = parcel$$4.readInt() == -1 ? null : readcom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$BookingDetails(parcel$$4);
    }

    public BusCancellationDetailsResponseModel$BookingDetails$$Parcelable(BusCancellationDetailsResponseModel.BookingDetails bookingDetails$$2) {
        bookingDetails$$0 = bookingDetails$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$5, int flags) {
        if (bookingDetails$$0 == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            writecom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$BookingDetails(bookingDetails$$0, parcel$$5, flags);
        }
    }

    private BusCancellationDetailsResponseModel.BookingDetails readcom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$BookingDetails(Parcel parcel$$6) {
        // Built with the no-argument constructor and filled by direct field assignment, so these
        // fields must stay reachable from this package.
        BusCancellationDetailsResponseModel.BookingDetails bookingDetails$$1 = new BusCancellationDetailsResponseModel.BookingDetails();
        // The long comes first because the writer puts it first. The six strings follow in writer
        // order, so swapping two of them would quietly exchange their values instead of failing.
        bookingDetails$$1.travelDate = parcel$$6.readLong();
        bookingDetails$$1.busName = parcel$$6.readString();
        bookingDetails$$1.boardingPoint = parcel$$6.readString();
        bookingDetails$$1.busType = parcel$$6.readString();
        bookingDetails$$1.bookingID = parcel$$6.readString();
        bookingDetails$$1.ticketID = parcel$$6.readString();
        bookingDetails$$1.dropPoint = parcel$$6.readString();
        return bookingDetails$$1;
    }

    private void writecom$valvaro$bus$mvp$model$cancellation$BusCancellationDetailsResponseModel$BookingDetails(BusCancellationDetailsResponseModel.BookingDetails bookingDetails$$3, Parcel parcel$$7, int flags) {
        // This order defines the wire layout that the read method consumes. Parcel.writeString
        // accepts null, so null strings come back as null.
        parcel$$7.writeLong(bookingDetails$$3.travelDate);
        parcel$$7.writeString(bookingDetails$$3.busName);
        parcel$$7.writeString(bookingDetails$$3.boardingPoint);
        parcel$$7.writeString(bookingDetails$$3.busType);
        parcel$$7.writeString(bookingDetails$$3.bookingID);
        parcel$$7.writeString(bookingDetails$$3.ticketID);
        parcel$$7.writeString(bookingDetails$$3.dropPoint);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusCancellationDetailsResponseModel.BookingDetails getParcel() {
        return bookingDetails$$0;
    }

    /**
     * Android finds this through the static CREATOR field to rebuild wrappers from a Parcel and to
     * allocate typed arrays of them.
     */
    static public class Creator$$1 implements Parcelable.Creator<BusCancellationDetailsResponseModel$BookingDetails$$Parcelable> {
        @Override
        public BusCancellationDetailsResponseModel$BookingDetails$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new BusCancellationDetailsResponseModel$BookingDetails$$Parcelable(parcel$$2);
        }

        @Override
        public BusCancellationDetailsResponseModel$BookingDetails$$Parcelable[] newArray(int size) {
            return new BusCancellationDetailsResponseModel$BookingDetails$$Parcelable[size];
        }
    }
}
