/*
 * Wraps a PaymentMethodRequest so it can be written to and read from an Android Parcel.
 * writeToParcel emits a 1 or -1 presence flag, followed by the three strings paymentId, OrderId
 * and paymentType. The Parcel constructor, used by CREATOR, checks the flag and reads the strings
 * back in that order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PaymentMethodRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.PaymentMethodRequest>
{

    /**
     * The wrapped request, returned unchanged by getParcel; it may be null.
     */
    private com.valvaro.cabs.data.PaymentMethodRequest paymentMethodRequest$$0;

    public static final Parcelable.Creator<PaymentMethodRequest$$Parcelable> CREATOR = new Parcelable.Creator<PaymentMethodRequest$$Parcelable>()
    {


        public PaymentMethodRequest$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            return new PaymentMethodRequest$$Parcelable(parcel$$3);
        }

        public PaymentMethodRequest$$Parcelable[] newArray(int size)
        {
            return new PaymentMethodRequest$$Parcelable[size] ;
        }

    }
    ;

    public PaymentMethodRequest$$Parcelable(Parcel parcel$$4)
    {
        // -1 marks a null request, so nothing further is read; otherwise the three strings follow.
        paymentMethodRequest$$0 = ( parcel$$4 . readInt() == -1 )?null :readPaymentMethodRequest(parcel$$4);
    }

    public PaymentMethodRequest$$Parcelable(com.valvaro.cabs.data.PaymentMethodRequest paymentMethodRequest$$2)
    {
        paymentMethodRequest$$0 = paymentMethodRequest$$2;
    }

    private com.valvaro.cabs.data.PaymentMethodRequest readPaymentMethodRequest(Parcel parcel$$5)
    {
        com.valvaro.cabs.data.PaymentMethodRequest paymentMethodRequest$$1 = new com.valvaro.cabs.data.PaymentMethodRequest() ;
        // Strings are read in write order; because all three fields are strings, swapping two
        // lines would put values in the wrong fields without any error.
        paymentMethodRequest$$1.paymentId = parcel$$5 . readString() ;
        paymentMethodRequest$$1.OrderId = parcel$$5 . readString() ;
        paymentMethodRequest$$1.paymentType = parcel$$5 . readString() ;
        return paymentMethodRequest$$1 ;
    }

    public void writeToParcel(Parcel parcel$$6, int flags)
    {
        if ( paymentMethodRequest$$0 == null )
        {
            parcel$$6 . writeInt(-1);
        }
        else
        {
            parcel$$6 . writeInt( 1);
            writePaymentMethodRequest( paymentMethodRequest$$0 , parcel$$6, flags);
        }
    }

    private void writePaymentMethodRequest(com.valvaro.cabs.data.PaymentMethodRequest paymentMethodRequest$$1, Parcel parcel$$7, int flags)
    {
        // Must stay in the same order as readPaymentMethodRequest.
        parcel$$7 . writeString( paymentMethodRequest$$1 . paymentId );
        parcel$$7 . writeString( paymentMethodRequest$$1 . OrderId );
        parcel$$7 . writeString( paymentMethodRequest$$1 . paymentType );
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents()
    {
        return  0;
    }

    public com.valvaro.cabs.data.PaymentMethodRequest getParcel()
    {
        return paymentMethodRequest$$0;
    }

}
