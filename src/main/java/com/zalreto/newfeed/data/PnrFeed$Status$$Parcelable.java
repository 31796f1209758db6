/*
 * Parcels a single PnrFeed.Status as a presence int followed by label, count, text and code. The
 * Parcel constructor reads that sequence back to build a new Status.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.zalreto.newfeed.data.PnrFeed.Status;
import org.parceler.ParcelWrapper;

public class PnrFeed$Status$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * May be null, in which case only -1 is written.
     */
    private Status status;
    /**
     * Android finds this static CREATOR by reflection, so its name and its public static final
     * form are required.
     */
    public static final PnrFeedStatusParcelCreator CREATOR = new PnrFeedStatusParcelCreator();

    public Object getParcel()
    {
        return getStatus();
    }

    // A leading -1 marks a null value.
    public PnrFeed$Status$$Parcelable(Parcel parcel)
    {
        // Any marker other than -1 means a status body follows.
        if (parcel.readInt() != -1)
        {
            status = readStatus(parcel);
        }
    }

    public PnrFeed$Status$$Parcelable(Status value)
    {
        status = value;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        if (status == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeStatus(status, parcel, flags);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public Status getStatus()
    {
        return status;
    }

    /**
     * count is an int sitting between strings, so it must be read with readInt at exactly this
     * position to keep the following reads aligned.
     */
    private Status readStatus(Parcel parcel)
    {
        Status status = new Status();
        status.label = parcel.readString();
        status.count = parcel.readInt();
        status.text = parcel.readString();
        status.code = parcel.readString();
        return status;
    }

    private void writeStatus(Status status, Parcel parcel, int flags)
    {
        parcel.writeString(status.label);
        parcel.writeInt(status.count);
        parcel.writeString(status.text);
        parcel.writeString(status.code);
    }

    /**
     * Creator passed to Android; createFromParcel delegates to the Parcel constructor, and
     * newArray sizes a typed array.
     */
    public static final class PnrFeedStatusParcelCreator
        implements Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return createWrapper(parcel);
        }

        public Object[] newArray(int size)
        {
            return newWrapperArray(size);
        }

        public PnrFeed$Status$$Parcelable createWrapper(Parcel parcel)
        {
            return new PnrFeed$Status$$Parcelable(parcel);
        }

        public PnrFeed$Status$$Parcelable[] newWrapperArray(int size)
        {
            return new PnrFeed$Status$$Parcelable[size];
        }
    }

}
