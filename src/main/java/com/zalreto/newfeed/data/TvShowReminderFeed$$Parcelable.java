/*
 * Carries a TvShowReminderFeed across an Android Parcel. It flattens the feed and its nested Data,
 * TvShowReminder and Feed.Media objects into a flat sequence of writes, then rebuilds them by
 * reading the same sequence. Each nullable nested object is preceded by an int marker, -1 for null
 * and 1 otherwise, and each item array by its length or -1. Every write method has a read twin
 * that consumes the fields in exactly the same order, so adding, dropping or moving a field on
 * only one side shifts every later read and corrupts the result. The platform recreates the
 * wrapper through CREATOR, which calls the Parcel constructor.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class TvShowReminderFeed$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The Parcelable contract requires a public static field named CREATOR, and the platform finds
     * it by that name to rebuild instances, so it must keep this name.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    /**
     * The wrapped feed, or null. Either constructor sets it, and nothing in this class reassigns
     * it afterwards.
     */
    private TvShowReminderFeed feed$$0;

    public TvShowReminderFeed$$Parcelable(Parcel parcel)
    {
        // A leading -1 marks a null value
        boolean flag;
        // Any value other than -1 counts as present. In that case writeToParcel writes 1, followed
        // by the feed's fields.
        if(parcel.readInt() == -1)
            flag = false;
        else
            flag = true;
        if(flag)
            feed$$0 = readFeed(parcel);
        else
            feed$$0 = null;
    }

    /**
     * Wraps an existing feed for writing. The reference is stored as given, so writeToParcel
     * writes the feed's state at the moment it runs.
     */
    public TvShowReminderFeed$$Parcelable(TvShowReminderFeed tvshowreminderfeed)
    {
        feed$$0 = tvshowreminderfeed;
    }

    private Feed.FeedItem[] readItemArray(Parcel parcel)
    {
        // A length of -1 stands for a null array and 0 for an empty one. For example, the sequence
        // 2, itemA, itemB yields a two-element array.
        int i = parcel.readInt();
        if(i < 0)
            return null;
        Feed.FeedItem afeeditem[] = new Feed.FeedItem[i];
        for(int j = 0; j < i; j++)
            afeeditem[j] = (Feed.FeedItem)parcel.readSerializable();

        return afeeditem;
    }

    private void writeItemArray(Feed.FeedItem afeeditem[], Parcel parcel, int i)
    {
        if(afeeditem == null)
        {
            // Writing -1 rather than 0 keeps a null array apart from an empty one when
            // readItemArray reads it back.
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(afeeditem.length);
            Feed.FeedItem afeeditem1[] = afeeditem;
            int j = afeeditem1.length;
            for(int l = 0; l < j; l++)
            {
                Feed.FeedItem feeditem = afeeditem1[l];
                parcel.writeSerializable(feeditem);
            }

            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public TvShowReminderFeed getFeed()
    {
        return feed$$0;
    }

    /**
     * Returns the unwrapped feed to callers that only see the ParcelWrapper interface.
     */
    public Object getParcel()
    {
        return getFeed();
    }

    private TvShowReminderFeed readFeed(Parcel parcel)
    {
        // Fields are read in writeFeed's order: data, title, count, index, timestamp.
        TvShowReminderFeed tvshowreminderfeed = new TvShowReminderFeed();
        // readData consumes the null marker for data itself, so this method does no marker check
        // first.
        tvshowreminderfeed.data = readData(parcel);
        tvshowreminderfeed.title = parcel.readString();
        tvshowreminderfeed.count = parcel.readInt();
        tvshowreminderfeed.index = parcel.readInt();
        tvshowreminderfeed.timestamp = parcel.readLong();
        return tvshowreminderfeed;
    }

    private TvShowReminderFeed.Data readData(Parcel parcel)
    {
        boolean flag;
        if(parcel.readInt() == -1)
            flag = false;
        else
            flag = true;
        TvShowReminderFeed.Data tvshowreminderfeeddata = null;
        if(flag)
        {
            // Inside Data the order is reminder, items, address, kind, relatedItems, position,
            // title, description, matching writeData.
            TvShowReminderFeed.Data tvshowreminderfeeddata1 = new TvShowReminderFeed.Data();
            if(parcel.readInt() == -1)
                tvshowreminderfeeddata1.reminder = null;
            else
                tvshowreminderfeeddata1.reminder = readTvShowReminder(parcel);
            tvshowreminderfeeddata1.items = readItemArray(parcel);
            boolean flag1;
            if(parcel.readInt() == -1)
                flag1 = false;
            else
                flag1 = true;
            Feed.Media media = null;
            if(flag1)
                media = readMedia(parcel);
            tvshowreminderfeeddata1.address = media;
            // kind is read with Java serialization, so it must have been written by
            // writeSerializable at exactly this position.
            tvshowreminderfeeddata1.kind = (Feed.FeedKind)parcel.readSerializable();
            tvshowreminderfeeddata1.relatedItems = readItemArray(parcel);
            tvshowreminderfeeddata1.position = parcel.readInt();
            tvshowreminderfeeddata1.title = parcel.readString();
            tvshowreminderfeeddata1.description = parcel.readString();
            tvshowreminderfeeddata = tvshowreminderfeeddata1;
        }
        return tvshowreminderfeeddata;
    }

    private TvShowReminderFeed.TvShowReminder readTvShowReminder(Parcel parcel)
    {
        TvShowReminderFeed.TvShowReminder tvshowreminderfeedreminder = new TvShowReminderFeed.TvShowReminder();
        tvshowreminderfeedreminder.name = parcel.readString();
        tvshowreminderfeedreminder.time = parcel.readString();
        tvshowreminderfeedreminder.date = parcel.readString();
        boolean flag;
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
     * The caller must pass a non-null feed. writeToParcel checks for null and writes the marker,
     * which is why this method starts straight at data.
     */
    private void writeFeed(TvShowReminderFeed tvshowreminderfeed, Parcel parcel, int i)
    {
        if(tvshowreminderfeed.data == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writeData(tvshowreminderfeed.data, parcel, i);
        }
        parcel.writeString(tvshowreminderfeed.title);
        parcel.writeInt(tvshowreminderfeed.count);
        parcel.writeInt(tvshowreminderfeed.index);
        parcel.writeLong(tvshowreminderfeed.timestamp);
    }

    private void writeData(TvShowReminderFeed.Data tvshowreminderfeeddata, Parcel parcel, int i)
    {
        // Expects non-null data, because writeFeed has already written the 1 marker before
        // calling.
        if(tvshowreminderfeeddata.reminder == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTvShowReminder(tvshowreminderfeeddata.reminder, parcel, i);
        }
        writeItemArray(tvshowreminderfeeddata.items, parcel, i);
        if(tvshowreminderfeeddata.address == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeMedia(tvshowreminderfeeddata.address, parcel, i);
        }
        parcel.writeSerializable(tvshowreminderfeeddata.kind);
        writeItemArray(tvshowreminderfeeddata.relatedItems, parcel, i);
        parcel.writeInt(tvshowreminderfeeddata.position);
        parcel.writeString(tvshowreminderfeeddata.title);
        parcel.writeString(tvshowreminderfeeddata.description);
    }

    private void writeTvShowReminder(TvShowReminderFeed.TvShowReminder tvshowreminderfeedreminder, Parcel parcel, int i)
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
     * Writes the six address strings with no null marker. Every caller checks for null and writes
     * the marker first, since reading fields of a null media would throw NullPointerException.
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
        if(feed$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // The marker 1 lets the Parcel constructor tell a present feed from a null one.
            parcel.writeInt(1);
            writeFeed(feed$$0, parcel, i);
        }
    }

    public static final class ParcelCreator
        implements Parcelable.Creator
    {

        public TvShowReminderFeed$$Parcelable createFromParcel(Parcel parcel)
        {
            return new TvShowReminderFeed$$Parcelable(parcel);
        }

        /**
         * Returns an array of the requested size whose slots are all null, as the
         * Parcelable.Creator contract expects.
         */
        public TvShowReminderFeed$$Parcelable[] newArray(int i)
        {
            return new TvShowReminderFeed$$Parcelable[i];
        }

    }

}
