/*
 * Lets an SmsRequest travel through an Android Parcel. writeToParcel writes a presence marker (1,
 * or -1 for null), then requestString as a string and timestamp as a long. The Parcel constructor
 * reads the marker and, unless it is -1, reads those two values in the same order to build a new
 * SmsRequest. CREATOR is how Android rebuilds instances, and getParcel returns the wrapped
 * request.
 */
package com.zalreto.ui.offlinecabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SmsRequest$$Parcelable
    implements Parcelable, ParcelWrapper<SmsRequest>
{

    private SmsRequest smsRequest;
    public static final Creator CREATOR = new Creator();

    public SmsRequest$$Parcelable(Parcel input)
    {
        // A -1 marker restores null without reading anything further.
        smsRequest = input.readInt() != -1 ? readSmsRequest(input) : null;
    }

    public SmsRequest$$Parcelable(SmsRequest input)
    {
        smsRequest = input;
    }

    public void writeToParcel(Parcel output, int flags)
    {
        if(smsRequest == null)
        {
            output.writeInt(-1);
        } else
        {
            output.writeInt(1);
            writeSmsRequest(smsRequest, output, flags);
        }
    }

    /**
     * A string is read before a long, matching writeSmsRequest; reading them in another order
     * would misread the parcel.
     */
    private SmsRequest readSmsRequest(Parcel parcel)
    {
        String reqString = parcel.readString();
        long ts = parcel.readLong();
        SmsRequest smsrequest = new SmsRequest(reqString, ts);
        return smsrequest;
    }

    private void writeSmsRequest(SmsRequest smsrequest, Parcel parcel, int flags)
    {
        String reqString = smsrequest.requestString;
        long ts = smsrequest.timestamp;
        parcel.writeString(reqString);
        parcel.writeLong(ts);
    }

    public int describeContents()
    {
        return 0;
    }

    public SmsRequest getParcel()
    {
        return smsRequest;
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

        public SmsRequest$$Parcelable fromParcel(Parcel parcel)
        {
            return new SmsRequest$$Parcelable(parcel);
        }

        public SmsRequest$$Parcelable[] createArray(int i)
        {
            return new SmsRequest$$Parcelable[i];
        }

    }

}
