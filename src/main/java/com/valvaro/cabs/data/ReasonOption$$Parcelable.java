/*
 * Writes a ReasonOption into an Android Parcel and rebuilds it, including its list of
 * ErrorOption.Cta entries and each entry's optional ErrorOption.Data. The writer and the reader
 * walk the same fixed order: ReasonOption's own fields, then the cta list, then the remaining
 * fields the class inherits from ErrorOption. Nested objects are handled by helper methods that
 * each read or write one level. Every nullable object is prefixed with 1 or -1, and the list with
 * its size or -1, so the reader knows whether anything follows.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class ReasonOption$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.ReasonOption>
{

    /**
     * The object being wrapped; null is encoded as a single -1.
     */
    private com.valvaro.cabs.data.ReasonOption reasonOption$$0;

    public static final Parcelable.Creator<ReasonOption$$Parcelable> CREATOR = new Parcelable.Creator<ReasonOption$$Parcelable>()
    {


        public ReasonOption$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            return new ReasonOption$$Parcelable(parcel$$3);
        }

        public ReasonOption$$Parcelable[] newArray(int size)
        {
            return new ReasonOption$$Parcelable[size] ;
        }

    }
    ;

    public ReasonOption$$Parcelable(Parcel parcel$$4)
    {
        reasonOption$$0 = ( parcel$$4 . readInt() == -1 )?null :readReasonOption(parcel$$4);
    }

    private com.valvaro.cabs.data.ReasonOption readReasonOption(Parcel parcel$$5)
    {
        // Starts null so that a -1 list size leaves cta null rather than empty.
        ArrayList<com.valvaro.cabs.data.ErrorOption.Cta> list$$6 = null ;
        com.valvaro.cabs.data.ReasonOption reasonOption$$1 = new com.valvaro.cabs.data.ReasonOption() ;
        reasonOption$$1 . hintText = parcel$$5 . readString() ;
        reasonOption$$1 . partnerReason = parcel$$5 . readString() ;
        reasonOption$$1 . reason_id = parcel$$5 . readInt() ;
        // Size of the cta list, or -1 for null; each entry then carries its own 1 or -1 flag. For
        // a list [ctaA, null] the parcel holds 2, 1, ctaA's fields, -1.
        int int$$7 = parcel$$5 . readInt() ;
        if ( int$$7 >= 0 )
        {
            list$$6 = new ArrayList<com.valvaro.cabs.data.ErrorOption.Cta>() ;
            for ( int int$$8 = 0 ; int$$8 < int$$7 ; int$$8++)
            {
                list$$6 . add(( parcel$$5 . readInt() == -1 )?null :readErrorOptionCta(parcel$$5));
            }
        }
        else
        {
            list$$6 = null ;
        }
        // cta, subTitle, otherCtaText, id, isDismissible and title are not declared in
        // ReasonOption, so they come from ErrorOption; their read order must match
        // writeReasonOption.
        reasonOption$$1 . cta = list$$6 ;
        reasonOption$$1 . subTitle = parcel$$5 . readString() ;
        reasonOption$$1 . otherCtaText = parcel$$5 . readString() ;
        reasonOption$$1 . id = parcel$$5 . readInt() ;
        reasonOption$$1 . isDismissible = parcel$$5 . readInt() ;
        reasonOption$$1 . title = parcel$$5 . readString() ;
        return reasonOption$$1 ;
    }

    private com.valvaro.cabs.data.ErrorOption.Cta readErrorOptionCta(Parcel parcel$$9)
    {
        com.valvaro.cabs.data.ErrorOption.Cta errorOption$Cta$$1 = new com.valvaro.cabs.data.ErrorOption .Cta() ;
        errorOption$Cta$$1 .actionType= parcel$$9 . readInt();
        // Data is optional: -1 sets it to null, otherwise its five strings follow before the cta
        // title.
        errorOption$Cta$$1 .data= ( parcel$$9 . readInt() == -1 )?null :readErrorOptionData(parcel$$9) ;
        errorOption$Cta$$1 . title = parcel$$9 . readString() ;
        return errorOption$Cta$$1 ;
    }

    private com.valvaro.cabs.data.ErrorOption.Data readErrorOptionData(Parcel parcel$$10)
    {
        com.valvaro.cabs.data.ErrorOption.Data errorOption$Data$$1 = new com.valvaro.cabs.data.ErrorOption .Data() ;
        // Five strings read in the order writeErrorOptionData writes them.
        errorOption$Data$$1 . serviceType = parcel$$10 . readString() ;
        errorOption$Data$$1 . paymentId = parcel$$10 . readString() ;
        errorOption$Data$$1 . deeplink = parcel$$10 . readString() ;
        errorOption$Data$$1 . packageName = parcel$$10 . readString() ;
        errorOption$Data$$1 . asyncRedirectDeeplink = parcel$$10 . readString() ;
        return errorOption$Data$$1 ;
    }

    public ReasonOption$$Parcelable(com.valvaro.cabs.data.ReasonOption reasonOption$$2)
    {
        reasonOption$$0 = reasonOption$$2;
    }

    public void writeToParcel(Parcel parcel$$11, int flags)
    {
        if ( reasonOption$$0 == null )
        {
            parcel$$11 . writeInt(-1);
        }
        else
        {
            parcel$$11 . writeInt( 1);
            writeReasonOption( reasonOption$$0 , parcel$$11, flags);
        }
    }

    private void writeReasonOption(com.valvaro.cabs.data.ReasonOption reasonOption$$1, Parcel parcel$$12, int flags)
    {
        parcel$$12 . writeString( reasonOption$$1 . hintText );
        parcel$$12 . writeString( reasonOption$$1 . partnerReason );
        parcel$$12 . writeInt( reasonOption$$1 . reason_id );
        // A null list and an empty list differ in the parcel: -1 versus 0.
        if ( reasonOption$$1 . cta == null )
        {
            parcel$$12 . writeInt(-1);
        }
        else
        {
            parcel$$12 . writeInt( reasonOption$$1 . cta . size());
            for ( com.valvaro.cabs.data.ErrorOption.Cta errorOption$Cta : reasonOption$$1 . cta )
            {
                // Null entries are written as -1 so the list keeps its length and positions when
                // it is read back.
                if ( errorOption$Cta == null )
                {
                    parcel$$12 . writeInt(-1);
                }
                else
                {
                    parcel$$12 . writeInt( 1);
                    writeErrorOptionCta( errorOption$Cta , parcel$$12, flags);
                }
            }
        }
        parcel$$12 . writeString( reasonOption$$1 . subTitle );
        parcel$$12 . writeString( reasonOption$$1 . otherCtaText );
        parcel$$12 . writeInt( reasonOption$$1 . id );
        parcel$$12 . writeInt( reasonOption$$1 . isDismissible );
        parcel$$12 . writeString( reasonOption$$1 .title);
    }

    private void writeErrorOptionCta(com.valvaro.cabs.data.ErrorOption.Cta errorOption$Cta$$0, Parcel parcel$$13, int flags)
    {
        // The sequence is actionType, then the Data flag with its fields, then title;
        // readErrorOptionCta relies on exactly this sequence.
        parcel$$13 . writeInt( errorOption$Cta$$0 .actionType);
        if ( errorOption$Cta$$0 . data == null )
        {
            parcel$$13 . writeInt(-1);
        }
        else
        {
            parcel$$13 . writeInt( 1);
            writeErrorOptionData( errorOption$Cta$$0 .data, parcel$$13, flags);
        }
        parcel$$13 . writeString( errorOption$Cta$$0 . title );
    }

    /**
     * Order must match readErrorOptionData string for string.
     */
    private void writeErrorOptionData(com.valvaro.cabs.data.ErrorOption.Data errorOption$Data$$0, Parcel parcel$$14, int flags)
    {
        parcel$$14 . writeString( errorOption$Data$$0 . serviceType );
        parcel$$14 . writeString( errorOption$Data$$0 . paymentId );
        parcel$$14 . writeString( errorOption$Data$$0 . deeplink );
        parcel$$14 . writeString( errorOption$Data$$0 . packageName );
        parcel$$14 . writeString( errorOption$Data$$0 . asyncRedirectDeeplink );
    }

    /**
     * Returns 0 because nothing in the parcel is a file descriptor.
     */
    public int describeContents()
    {
        return  0;
    }

    public com.valvaro.cabs.data.ReasonOption getParcel()
    {
        return reasonOption$$0;
    }

}
