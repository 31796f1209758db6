/*
 * Flattens a PaymentMethodOptions into an Android Parcel and rebuilds it, so the object can travel
 * in Intents or Bundles. writeToParcel writes a presence flag and then the fields in a fixed
 * order: subtext, the method count and the methods, then title. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so changing either side alone breaks the
 * other. A null wrapped object or a null list is written as -1 and read back as null.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.cabs.data.PaymentMethodOptions.PaymentMethodOption;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class PaymentMethodOptions$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.PaymentMethodOptions>
{

    /**
     * The wrapped object; it may be null, which is encoded as a single -1 in the parcel.
     */
    private com.valvaro.cabs.data.PaymentMethodOptions paymentMethodOptions$$0;

    /**
     * Required by the Parcelable contract so Android can rebuild instances and arrays of this
     * wrapper from a Parcel.
     */
    public static final Parcelable.Creator<PaymentMethodOptions$$Parcelable> CREATOR = new Parcelable.Creator<PaymentMethodOptions$$Parcelable>()
    {


        public PaymentMethodOptions$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            return new PaymentMethodOptions$$Parcelable(parcel$$3);
        }

        public PaymentMethodOptions$$Parcelable[] newArray(int size)
        {
            return new PaymentMethodOptions$$Parcelable[size] ;
        }

    }
    ;

    public PaymentMethodOptions$$Parcelable(Parcel parcel$$4)
    {
        // Reads the leading flag written by writeToParcel: -1 means the object was null and
        // nothing else follows; any other value (1 as written) means its fields follow.
        paymentMethodOptions$$0 = ( parcel$$4 . readInt() == -1 )?null :readPaymentMethodOptions(parcel$$4);
    }

    public PaymentMethodOptions$$Parcelable(com.valvaro.cabs.data.PaymentMethodOptions paymentMethodOptions$$2)
    {
        paymentMethodOptions$$0 = paymentMethodOptions$$2;
    }

    private com.valvaro.cabs.data.PaymentMethodOptions readPaymentMethodOptions(Parcel parcel$$5)
    {
        ArrayList<PaymentMethodOption> list$$2 = null ;
        com.valvaro.cabs.data.PaymentMethodOptions paymentMethodOptions$$1 = new com.valvaro.cabs.data.PaymentMethodOptions() ;
        paymentMethodOptions$$1.subtext = parcel$$5 . readString() ;
        // Element count, or -1 when the list was null, while 0 yields an empty list; for two
        // methods the parcel holds 2 followed by two serialized entries.
        int int$$3 = parcel$$5 . readInt() ;
        if ( int$$3 >= 0 )
        {
            list$$2 = new ArrayList<PaymentMethodOption>() ;
            for ( int int$$4 = 0 ; int$$4 < int$$3 ; int$$4++)
            {
                // Each element is read with Java serialization, which works because
                // PaymentMethodOption implements Serializable; the cast assumes the stream holds
                // that type.
                list$$2 . add( ( PaymentMethodOption )parcel$$5 . readSerializable()) ;
            }
        }
        else
        {
            list$$2 = null ;
        }
        // This replaces the empty list the no-arg constructor created, so a -1 count gives a null
        // list rather than an empty one.
        paymentMethodOptions$$1 . paymentMethods = list$$2 ;
        paymentMethodOptions$$1 .title= parcel$$5 . readString();
        return paymentMethodOptions$$1 ;
    }

    public void writeToParcel(Parcel parcel$$6, int flags)
    {
        if ( paymentMethodOptions$$0 == null )
        {
            parcel$$6 . writeInt(-1);
        }
        else
        {
            parcel$$6 . writeInt( 1);
            writePaymentMethodOptions( paymentMethodOptions$$0 , parcel$$6, flags);
        }
    }

    private void writePaymentMethodOptions(com.valvaro.cabs.data.PaymentMethodOptions paymentMethodOptions$$1, Parcel parcel$$7, int flags)
    {
        // Field order here must mirror readPaymentMethodOptions: subtext, then the count plus
        // elements, then title.
        parcel$$7 . writeString( paymentMethodOptions$$1 . subtext );
        if ( paymentMethodOptions$$1 . paymentMethods == null )
        {
            parcel$$7 . writeInt(-1);
        }
        else
        {
            parcel$$7 . writeInt( paymentMethodOptions$$1 . paymentMethods . size());
            for ( PaymentMethodOption paymentMethodOptions : paymentMethodOptions$$1 . paymentMethods )
            {
                parcel$$7 . writeSerializable( paymentMethodOptions);
            }
        }
        parcel$$7 . writeString( paymentMethodOptions$$1 .title);
    }

    public int describeContents()
    {
        return  0;
    }

    public com.valvaro.cabs.data.PaymentMethodOptions getParcel()
    {
        return paymentMethodOptions$$0;
    }

}
