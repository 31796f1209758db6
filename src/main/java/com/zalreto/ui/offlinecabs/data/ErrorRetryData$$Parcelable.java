/*
 * Lets an ErrorRetryData travel in an Android Parcel. writeToParcel writes a 1 or -1 presence
 * marker, then errorMessage and request as two strings. The Parcel constructor reads the marker
 * first and, unless it is -1, reads the two strings in the same order and passes them to the
 * ErrorRetryData constructor. Android rebuilds instances through CREATOR, and getParcel returns
 * the wrapped object.
 */
package com.zalreto.ui.offlinecabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ErrorRetryData$$Parcelable
    implements Parcelable, ParcelWrapper<ErrorRetryData>
{

    private ErrorRetryData errorRetryData;
    public static final Creator CREATOR = new Creator();

    public ErrorRetryData$$Parcelable(Parcel input)
    {
        // A null wrapped value comes back as null, because nothing is written after the -1 marker.
        errorRetryData = input.readInt() != -1 ? readErrorRetryData(input) : null;
    }

    public ErrorRetryData$$Parcelable(ErrorRetryData input)
    {
        errorRetryData = input;
    }

    public void writeToParcel(Parcel output, int flags)
    {
        if(errorRetryData == null)
        {
            output.writeInt(-1);
        } else
        {
            output.writeInt(1);
            writeErrorRetryData(errorRetryData, output, flags);
        }
    }

    /**
     * errorMessage is read before request, mirroring writeErrorRetryData; both are strings, so a
     * mismatch in order would not fail and would only swap the two values.
     */
    private ErrorRetryData readErrorRetryData(Parcel parcel)
    {
        String errorMsg = parcel.readString();
        String req = parcel.readString();
        ErrorRetryData devoteedate = new ErrorRetryData(errorMsg,req);
        return devoteedate;
    }

    private void writeErrorRetryData(ErrorRetryData erd, Parcel parcel, int flags)
    {
        String errorMsg = erd.errorMessage;
        String req = erd.request;
        parcel.writeString(errorMsg);
        parcel.writeString(req);
    }

    public int describeContents()
    {
        return 0;
    }

    public ErrorRetryData getParcel()
    {
        return errorRetryData;
    }


    public static final class Creator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        public ErrorRetryData$$Parcelable fromParcel(Parcel parcel)
        {
            return new ErrorRetryData$$Parcelable(parcel);
        }

        public ErrorRetryData$$Parcelable[] createArray(int i)
        {
            return new ErrorRetryData$$Parcelable[i];
        }

    }

}
