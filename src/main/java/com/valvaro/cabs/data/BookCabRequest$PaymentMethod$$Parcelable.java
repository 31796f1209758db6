/*
 * Wraps a single BookCabRequest.PaymentMethod so it can be passed through an Android Parcel.
 * writeToParcel writes a marker, -1 for a null method or 1 otherwise, and then id and type. The
 * Parcel constructor reads the marker and, unless it is -1, reads id and type back in the same
 * order. getParcel returns whatever was wrapped or read, which may be null.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BookCabRequest$PaymentMethod$$Parcelable implements Parcelable, ParcelWrapper<BookCabRequest.PaymentMethod>
{

    private BookCabRequest.PaymentMethod paymentMethod$$0;

    public static final PaymentMethodParcelableCreator CREATOR = new PaymentMethodParcelableCreator();

    public BookCabRequest$PaymentMethod$$Parcelable(Parcel parcel)
    {
        // Reads one int marker first; a -1 stops here and leaves the wrapped method null.
        paymentMethod$$0 = parcel.readInt() == -1?null:readPaymentMethod(parcel);
    }

    public BookCabRequest$PaymentMethod$$Parcelable(BookCabRequest.PaymentMethod paymentMethod$$2)
    {
        paymentMethod$$0 = paymentMethod$$2;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        if (paymentMethod$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writePaymentMethod(paymentMethod$$0, parcel, flags);
        }
    }

    /**
     * Strings are read in write order, id then type; a null string written with writeString reads
     * back as null.
     */
    private BookCabRequest.PaymentMethod readPaymentMethod(Parcel parcel)
    {
        BookCabRequest.PaymentMethod paymentMethod = new BookCabRequest.PaymentMethod();
        paymentMethod.id = parcel.readString();
        paymentMethod.type = parcel.readString();
        return paymentMethod;
    }

    private void writePaymentMethod(BookCabRequest.PaymentMethod paymentMethod, Parcel parcel, int flags)
    {
        parcel.writeString(paymentMethod.id);
        parcel.writeString(paymentMethod.type);
    }

    public int describeContents()
    {
        return 0;
    }

    public BookCabRequest.PaymentMethod getParcel()
    {
        return paymentMethod$$0;
    }

    /**
     * Android locates this via the CREATOR field to unmarshal the wrapper.
     */
    public static final class PaymentMethodParcelableCreator implements Parcelable.Creator<BookCabRequest$PaymentMethod$$Parcelable>
    {

        public BookCabRequest$PaymentMethod$$Parcelable createFromParcel(Parcel parcel)
        {
            return new BookCabRequest$PaymentMethod$$Parcelable(parcel);
        }

        public BookCabRequest$PaymentMethod$$Parcelable[] newArray(int i)
        {
            return new BookCabRequest$PaymentMethod$$Parcelable[i];
        }
    }

}
