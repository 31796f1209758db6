/*
 * Wraps an UberSignupResponse for passing through an Android Parcel, including its nested
 * UberSignupRequestData from the modularity.cabs package. The writer sends a 1 or -1 flag, then
 * userInfo as another flag plus seven strings, then isConflict, errorCode, title, message and
 * internalMessage. The Parcel constructor reads the values in exactly that order. A null response
 * or null userInfo becomes -1 and reads back as null.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UberSignupResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.UberSignupResponse>
{

    /**
     * The response being carried; getParcel hands it back, and it is null if the parcel held -1.
     */
    private com.valvaro.cabs.data.UberSignupResponse uberSignupResponse$$0;

    public static final Parcelable.Creator<UberSignupResponse$$Parcelable> CREATOR = new Parcelable.Creator<UberSignupResponse$$Parcelable>()
    {


        public UberSignupResponse$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            return new UberSignupResponse$$Parcelable(parcel$$3);
        }

        public UberSignupResponse$$Parcelable[] newArray(int size)
        {
            return new UberSignupResponse$$Parcelable[size] ;
        }

    }
    ;

    public UberSignupResponse$$Parcelable(Parcel parcel$$4)
    {
        uberSignupResponse$$0 = ( parcel$$4 . readInt() == -1 )?null :readUberSignupResponse(parcel$$4);
    }

    private com.valvaro.cabs.data.UberSignupResponse readUberSignupResponse(Parcel parcel$$5)
    {
        com.valvaro.cabs.data.UberSignupResponse uberSignupResponse$$1 = new com.valvaro.cabs.data.UberSignupResponse() ;
        // userInfo comes first in the parcel, before the response's own fields, matching
        // writeUberSignupResponse.
        uberSignupResponse$$1 .userInfo= ( parcel$$5 . readInt() == -1 )?null :readUberSignupRequestData(parcel$$5);
        uberSignupResponse$$1 . isConflict = parcel$$5 . readInt() ;
        uberSignupResponse$$1 . errorCode = parcel$$5 . readString() ;
        uberSignupResponse$$1 .title= parcel$$5 . readString();
        uberSignupResponse$$1 . message = parcel$$5 . readString() ;
        uberSignupResponse$$1 . internalMessage = parcel$$5 . readString() ;
        return uberSignupResponse$$1 ;
    }

    /**
     * Rebuilds the nested sign-up data with its no-arg constructor and fills its seven string
     * fields in write order; since all are strings, a mismatch would silently swap values such as
     * email and type.
     */
    private modularity.cabs.UberSignupRequestData readUberSignupRequestData(Parcel parcel$$6)
    {
        modularity.cabs.UberSignupRequestData uberSignupRequestData$$1 = new modularity.cabs.UberSignupRequestData() ;
        uberSignupRequestData$$1 . firstName = parcel$$6 . readString() ;
        uberSignupRequestData$$1 . lastName = parcel$$6 . readString() ;
        uberSignupRequestData$$1 . reason = parcel$$6 . readString() ;
        uberSignupRequestData$$1 . mobileNumber = parcel$$6 . readString() ;
        uberSignupRequestData$$1 . emailError = parcel$$6 . readString() ;
        uberSignupRequestData$$1 . type = parcel$$6 . readString() ;
        uberSignupRequestData$$1 . email = parcel$$6 . readString() ;
        return uberSignupRequestData$$1 ;
    }

    public UberSignupResponse$$Parcelable(com.valvaro.cabs.data.UberSignupResponse uberSignupResponse$$2)
    {
        uberSignupResponse$$0 = uberSignupResponse$$2;
    }

    public void writeToParcel(Parcel parcel$$7, int flags)
    {
        if ( uberSignupResponse$$0 == null )
        {
            parcel$$7 . writeInt(-1);
        }
        else
        {
            parcel$$7 . writeInt( 1);
            writeUberSignupResponse( uberSignupResponse$$0 , parcel$$7, flags);
        }
    }

    private void writeUberSignupResponse(com.valvaro.cabs.data.UberSignupResponse uberSignupResponse$$1, Parcel parcel$$8, int flags)
    {
        // The flag lets the reader tell a missing userInfo apart from one whose strings are all
        // null.
        if ( uberSignupResponse$$1 .userInfo== null )
        {
            parcel$$8 . writeInt(-1);
        }
        else
        {
            parcel$$8 . writeInt( 1);
            writeUberSignupRequestData( uberSignupResponse$$1 .userInfo, parcel$$8, flags);
        }
        // Written after userInfo so the reader finds it at the same position.
        parcel$$8 . writeInt( uberSignupResponse$$1 . isConflict );
        parcel$$8 . writeString( uberSignupResponse$$1 . errorCode );
        parcel$$8 . writeString( uberSignupResponse$$1 .title);
        parcel$$8 . writeString( uberSignupResponse$$1 . message );
        parcel$$8 . writeString( uberSignupResponse$$1 . internalMessage );
    }

    /**
     * Order must match readUberSignupRequestData field for field.
     */
    private void writeUberSignupRequestData(modularity.cabs.UberSignupRequestData uberSignupRequestData$$0, Parcel parcel$$9, int flags)
    {
        parcel$$9 . writeString( uberSignupRequestData$$0 . firstName );
        parcel$$9 . writeString( uberSignupRequestData$$0 . lastName );
        parcel$$9 . writeString( uberSignupRequestData$$0 . reason );
        parcel$$9 . writeString( uberSignupRequestData$$0 . mobileNumber );
        parcel$$9 . writeString( uberSignupRequestData$$0 . emailError );
        parcel$$9 . writeString( uberSignupRequestData$$0 . type );
        parcel$$9 . writeString( uberSignupRequestData$$0 . email );
    }

    /**
     * Returns 0 since nothing written here is a file descriptor.
     */
    public int describeContents()
    {
        return  0;
    }

    public com.valvaro.cabs.data.UberSignupResponse getParcel()
    {
        return uberSignupResponse$$0;
    }

}
