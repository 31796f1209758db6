/*
 * Carries a single TvShowReminderFeed.TvShowReminder across an Android Parcel. The reminder's
 * name, time and date are written as strings, then an optional address as a -1/1 marker followed
 * by six strings, then phone and email. readTvShowReminder consumes exactly that sequence. The
 * whole value is itself preceded by a marker, so a null reminder survives the round trip, and
 * CREATOR rebuilds the wrapper through the Parcel constructor.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class TvShowReminderFeed$TvShowReminder$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The Parcelable contract requires this public static CREATOR field, and the platform finds it
     * by that name.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    /**
     * The wrapped reminder. It is null when built from null or from a parcel whose leading marker
     * is -1.
     */
    private com.zalreto.newfeed.data.TvShowReminderFeed.TvShowReminder reminder$$0;

    public TvShowReminderFeed$TvShowReminder$$Parcelable(Parcel parcel)
    {
        // A leading -1 marks a null value
        boolean flag;
        if(parcel.readInt() == -1)
            flag = false;
        else
            flag = true;
        // readTvShowReminder starts at the name string, so the marker must be consumed first.
        if(flag)
            reminder$$0 = readTvShowReminder(parcel);
        else
            reminder$$0 = null;
    }

    public TvShowReminderFeed$TvShowReminder$$Parcelable(com.zalreto.newfeed.data.TvShowReminderFeed.TvShowReminder tvshowreminderfeedreminder)
    {
        reminder$$0 = tvshowreminderfeedreminder;
    }

    public int describeContents()
    {
        return 0;
    }

    public com.zalreto.newfeed.data.TvShowReminderFeed.TvShowReminder getTvShowReminder()
    {
        return reminder$$0;
    }

    public Object getParcel()
    {
        // Returns the unwrapped reminder through the ParcelWrapper interface.
        return getTvShowReminder();
    }

    private com.zalreto.newfeed.data.TvShowReminderFeed.TvShowReminder readTvShowReminder(Parcel parcel)
    {
        com.zalreto.newfeed.data.TvShowReminderFeed.TvShowReminder tvshowreminderfeedreminder = new com.zalreto.newfeed.data.TvShowReminderFeed.TvShowReminder();
        tvshowreminderfeedreminder.name = parcel.readString();
        tvshowreminderfeedreminder.time = parcel.readString();
        tvshowreminderfeedreminder.date = parcel.readString();
        boolean flag;
        // The address marker sits between date and phone. Reading it anywhere else would misread
        // every later string.
        if(parcel.readInt() == -1)
            flag = false;
        else
            flag = true;
        Feed.Media media = null;
        if(flag)
            media = readMedia(parcel);
        tvshowreminderfeedreminder.address = media;
        tvshowreminderfeedreminder.phone = parcel.readString();
        tvshowreminderfeedreminder.email = parcel.readString();
        return tvshowreminderfeedreminder;
    }

    private Feed.Media readMedia(Parcel parcel)
    {
        Feed.Media media = new Feed.Media();
        media.street = parcel.readString();
        media.city = parcel.readString();
        media.state = parcel.readString();
        media.zip = parcel.readString();
        media.country = parcel.readString();
        media.landmark = parcel.readString();
        return media;
    }

    /**
     * Expects a non-null reminder, because writeToParcel checks for null first.
     */
    private void writeTvShowReminder(com.zalreto.newfeed.data.TvShowReminderFeed.TvShowReminder tvshowreminderfeedreminder, Parcel parcel, int i)
    {
        parcel.writeString(tvshowreminderfeedreminder.name);
        parcel.writeString(tvshowreminderfeedreminder.time);
        parcel.writeString(tvshowreminderfeedreminder.date);
        if(tvshowreminderfeedreminder.address == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeMedia(tvshowreminderfeedreminder.address, parcel, i);
        }
        parcel.writeString(tvshowreminderfeedreminder.phone);
        parcel.writeString(tvshowreminderfeedreminder.email);
    }

    /**
     * No marker is written here. writeTvShowReminder writes it and calls this only for a non-null
     * address.
     */
    private void writeMedia(Feed.Media media, Parcel parcel, int i)
    {
        parcel.writeString(media.street);
        parcel.writeString(media.city);
        parcel.writeString(media.state);
        parcel.writeString(media.zip);
        parcel.writeString(media.country);
        parcel.writeString(media.landmark);
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if(reminder$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTvShowReminder(reminder$$0, parcel, i);
        }
    }

    public static final class ParcelCreator
        implements Parcelable.Creator
    {

        public TvShowReminderFeed$TvShowReminder$$Parcelable createFromParcel(Parcel parcel)
        {
            return new TvShowReminderFeed$TvShowReminder$$Parcelable(parcel);
        }

        public TvShowReminderFeed$TvShowReminder$$Parcelable[] newArray(int i)
        {
            // The slots start as null, as Parcelable.Creator expects from newArray.
            return new TvShowReminderFeed$TvShowReminder$$Parcelable[i];
        }

    }

}
