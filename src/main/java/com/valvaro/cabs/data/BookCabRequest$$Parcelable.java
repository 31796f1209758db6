/*
 * Converts a BookCabRequest to and from an Android Parcel so it can be passed wherever Android
 * accepts a Parcelable. writeToParcel writes a presence marker and then, through
 * writeBookCabRequest and its small helpers, writes every field in a fixed sequence. The Parcel
 * constructor reads the marker and calls readBookCabRequest, which reads the same fields in the
 * same sequence. Nested objects, the nullable subsidiary and the charges list each get their own
 * -1 marker for null, so the reader and the writer must stay in step field for field. CREATOR lets
 * Android rebuild the wrapper, and getParcel hands back the wrapped request.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BookCabRequest$$Parcelable implements Parcelable, ParcelWrapper<BookCabRequest>
{

    /**
     * The wrapped request; null is allowed and round-trips as a lone -1 marker.
     */
    private BookCabRequest bookCabRequest$$0;

    /**
     * Android looks this up by the exact name CREATOR when unmarshalling, so it must stay public
     * and static.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    /**
     * Used by CREATOR; expects the parcel to be positioned at the marker that writeToParcel wrote.
     */
    public BookCabRequest$$Parcelable(Parcel parcel)
    {
        // A -1 marker means a null request was written; any other value means the fields follow.
        bookCabRequest$$0 = parcel.readInt() == -1?null:readBookCabRequest(parcel);
    }

    /**
     * Keeps a reference to the given request without copying it, so later changes to that request
     * show up when it is written.
     */
    public BookCabRequest$$Parcelable(BookCabRequest bookCabRequest$$2)
    {
        bookCabRequest$$0 = bookCabRequest$$2;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Writes -1 alone for null, or 1 followed by all fields; the reader tests only for -1.
        if (bookCabRequest$$0 == null)
        {
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(1);
            writeBookCabRequest(bookCabRequest$$0, parcel, flags);
            return;
        }
    }

    private BookCabRequest readBookCabRequest(Parcel parcel)
    {
        // Stays null unless a non-negative count is read, so a null list round-trips as null and a
        // zero count as an empty list.
        ArrayList<CabData.PreviousCancelCharge> list = null;
        BookCabRequest request = new BookCabRequest();
        // Each read below must mirror writeBookCabRequest exactly: a Parcel carries no field
        // names, so one read out of sequence shifts every later field.
        request.drop = parcel.readInt() == -1 ? null : readDrop(parcel);
        request.cabType = parcel.readString();
        request.bookingTime = parcel.readLong();
        request.orderId = parcel.readString();
        request.externalCabId = parcel.readString();
        request.appliedCoupon = parcel.readString();
        request.tripAmount = parcel.readString();
        request.cityId = parcel.readString();
        request.type = parcel.readString();
        // Two ints are involved: a marker, then the value only when the marker is non-negative;
        // e.g. 1, 7 gives 7, and -1 gives null with no second read.
        request.subsidiary = parcel.readInt()<0?null:parcel.readInt();
        request.recheckFare = parcel.readInt();
        request.surgeConfirmationId = parcel.readString();
        request.selectedSeats = parcel.readInt();
        request.olaFirstRideCoupon = parcel.readString();
        request.fareId = parcel.readString();
        request.eta = parcel.readInt();
        request.couponVendorType = parcel.readInt();
        request.pick = parcel.readInt() == -1 ? null : readPick(parcel);
        request.requestId = parcel.readString();
        request.name = parcel.readString();
        request.paymentMethod = parcel.readInt() == -1 ? null : readPaymentMethod(parcel);
        request.bookingRequestType = parcel.readInt();
        // Count of charges, or -1 for a null list.
        int i = parcel.readInt();
        if (i >= 0)
        {
            list = new ArrayList<CabData.PreviousCancelCharge>();
            for (int j = 0; j < i; j++)
            {
                // Each element has its own marker, so null entries survive; e.g. count 2 with
                // markers 1 and -1 gives [charge, null].
                list.add(parcel.readInt() == -1 ? null : readPreviousCancelCharge(parcel));
            }

        }
        request.previousCancelCharges = list;
        request.cabId = parcel.readString();
        return request;
    }

    /**
     * Parcel order is address, lon, lat, matching writeDrop rather than the declaration order in
     * BookCabRequest.Drop.
     */
    private BookCabRequest.Drop readDrop(Parcel parcel)
    {
        BookCabRequest.Drop drop = new BookCabRequest.Drop();
        drop.address = parcel.readString();
        drop.lon = parcel.readDouble();
        drop.lat = parcel.readDouble();
        return drop;
    }

    private BookCabRequest.Pick readPick(Parcel parcel)
    {
        BookCabRequest.Pick pick = new BookCabRequest.Pick();
        pick.address = parcel.readString();
        pick.lon = parcel.readDouble();
        pick.lat = parcel.readDouble();
        return pick;
    }

    private BookCabRequest.PaymentMethod readPaymentMethod(Parcel parcel)
    {
        BookCabRequest.PaymentMethod paymentMethod = new BookCabRequest.PaymentMethod();
        paymentMethod.id = parcel.readString();
        paymentMethod.type = parcel.readString();
        return paymentMethod;
    }

    private CabData.PreviousCancelCharge readPreviousCancelCharge(Parcel parcel)
    {
        CabData.PreviousCancelCharge previousCancelCharge = new CabData.PreviousCancelCharge();
        previousCancelCharge.amount = parcel.readString();
        previousCancelCharge.bookingId = parcel.readString();
        return previousCancelCharge;
    }

    /**
     * Writes fields in the exact sequence readBookCabRequest reads them, so adding or moving a
     * field means changing both methods together. Object fields and subsidiary are each preceded
     * by -1 for null or 1 for present.
     */
    private void writeBookCabRequest(BookCabRequest bookCabRequest, Parcel parcel, int flags)
    {
        if (bookCabRequest.drop == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeDrop(bookCabRequest.drop, parcel, flags);
        }
        parcel.writeString(bookCabRequest.cabType);
        parcel.writeLong(bookCabRequest.bookingTime);
        parcel.writeString(bookCabRequest.orderId);
        parcel.writeString(bookCabRequest.externalCabId);
        parcel.writeString(bookCabRequest.appliedCoupon);
        parcel.writeString(bookCabRequest.tripAmount);
        parcel.writeString(bookCabRequest.cityId);
        parcel.writeString(bookCabRequest.type);
        if (bookCabRequest.subsidiary == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bookCabRequest.subsidiary);
        }
        parcel.writeInt(bookCabRequest.recheckFare);
        parcel.writeString(bookCabRequest.surgeConfirmationId);
        parcel.writeInt(bookCabRequest.selectedSeats);
        parcel.writeString(bookCabRequest.olaFirstRideCoupon);
        parcel.writeString(bookCabRequest.fareId);
        parcel.writeInt(bookCabRequest.eta);
        parcel.writeInt(bookCabRequest.couponVendorType);
        if (bookCabRequest.pick == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writePick(bookCabRequest.pick, parcel, flags);
        }
        parcel.writeString(bookCabRequest.requestId);
        parcel.writeString(bookCabRequest.name);
        if (bookCabRequest.paymentMethod == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writePaymentMethod(bookCabRequest.paymentMethod, parcel, flags);
        }
        parcel.writeInt(bookCabRequest.bookingRequestType);
        // The size is written before the elements so the reader knows how many to read; e.g. two
        // charges with the second null give 2, 1, amount, bookingId, -1.
        if (bookCabRequest.previousCancelCharges == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(bookCabRequest.previousCancelCharges.size());
            for (CabData.PreviousCancelCharge previousCancelCharge : bookCabRequest.previousCancelCharges)
            {
                if (previousCancelCharge == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writePreviousCancelCharge(previousCancelCharge, parcel, flags);
                }
            }

        }
        parcel.writeString(bookCabRequest.cabId);
    }

    private void writeDrop(BookCabRequest.Drop drop, Parcel parcel, int flags)
    {
        parcel.writeString(drop.address);
        parcel.writeDouble(drop.lon);
        parcel.writeDouble(drop.lat);
    }

    private void writePick(BookCabRequest.Pick pick, Parcel parcel, int flags)
    {
        parcel.writeString(pick.address);
        parcel.writeDouble(pick.lon);
        parcel.writeDouble(pick.lat);
    }

    private void writePaymentMethod(BookCabRequest.PaymentMethod paymentMethod, Parcel parcel, int flags)
    {
        parcel.writeString(paymentMethod.id);
        parcel.writeString(paymentMethod.type);
    }

    private void writePreviousCancelCharge(CabData.PreviousCancelCharge previousCancelCharge, Parcel parcel, int flags)
    {
        parcel.writeString(previousCancelCharge.amount);
        parcel.writeString(previousCancelCharge.bookingId);
    }


    /**
     * 0 declares that the written contents hold no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped request, which is null when a null was written.
     */
    public BookCabRequest getParcel()
    {
        return bookCabRequest$$0;
    }

    /**
     * Rebuilds wrappers from a Parcel on Android's behalf.
     */
    public static final class ParcelableCreator implements Parcelable.Creator<BookCabRequest$$Parcelable>
    {

        public BookCabRequest$$Parcelable createFromParcel(Parcel parcel)
        {
            return new BookCabRequest$$Parcelable(parcel);
        }

        /**
         * Array slots start out null.
         */
        public BookCabRequest$$Parcelable[] newArray(int i)
        {
            return new BookCabRequest$$Parcelable[i];
        }
    }

}
