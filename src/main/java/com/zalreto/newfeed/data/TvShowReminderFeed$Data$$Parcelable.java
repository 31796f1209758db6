/*
 * Carries a TvShowReminderFeed.Data value on its own across an Android Parcel. It writes the
 * reminder, the item arrays, the address, kind and the scalar fields in a fixed order and reads
 * them back in that same order. Nullable parts carry an int marker (-1 for null, 1 otherwise) and
 * arrays carry their length or -1, so the read and write methods must change together. The
 * constructor reads the top-level marker before calling readData, just as writeToParcel writes it
 * before calling writeData. CREATOR lets the platform recreate the wrapper from a parcel.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class TvShowReminderFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The platform looks this up under the name CREATOR, as the Parcelable contract requires.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    /**
     * The wrapped value. It is null when the parcel held the -1 marker or when null was passed in.
     */
    private com.zalreto.newfeed.data.TvShowReminderFeed.Data data$$0;

    public TvShowReminderFeed$Data$$Parcelable(Parcel parcel)
    {
        // A leading -1 marks a null value
        boolean flag;
        if(parcel.readInt() == -1)
            flag = false;
        else
            flag = true;
        // readData expects the marker to be already consumed, so reading it here keeps the stream
        // aligned.
        if(flag)
            data$$0 = readData(parcel);
        else
            data$$0 = null;
    }

    public TvShowReminderFeed$Data$$Parcelable(com.zalreto.newfeed.data.TvShowReminderFeed.Data tvshowreminderfeeddata)
    {
        data$$0 = tvshowreminderfeeddata;
    }

    private Feed.FeedItem[] readItemArray(Parcel parcel)
    {
        // A -1 from writeItemArray comes back as null. Any other count, including 0, allocates an
        // array of that size and reads that many serialized items.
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
        // A null array writes only -1. A non-null array writes its length followed by one
        // serialized entry per element, for example 3, a, b, c.
        if(afeeditem == null)
        {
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

    public com.zalreto.newfeed.data.TvShowReminderFeed.Data getData()
    {
        return data$$0;
    }

    public Object getParcel()
    {
        // Unwraps the held Data for code that uses the ParcelWrapper interface.
        return getData();
    }

    private com.zalreto.newfeed.data.TvShowReminderFeed.Data readData(Parcel parcel)
    {
        // The order here must match writeData exactly: reminder, items, address, kind,
        // relatedItems, position, title, description.
        Feed.Media media = null;
        com.zalreto.newfeed.data.TvShowReminderFeed.Data tvshowreminderfeeddata = new com.zalreto.newfeed.data.TvShowReminderFeed.Data();
        if(parcel.readInt() == -1)
            tvshowreminderfeeddata.reminder = null;
        else
            tvshowreminderfeeddata.reminder = readTvShowReminder(parcel);
        tvshowreminderfeeddata.items = readItemArray(parcel);
        // The address marker comes after the items array, so any change to how items are written
        // moves this read too.
        if(parcel.readInt() == -1)
            media = null;
        else
            media = readMedia(parcel);
        tvshowreminderfeeddata.address = media;
        tvshowreminderfeeddata.kind = (Feed.FeedKind)parcel.readSerializable();
        tvshowreminderfeeddata.relatedItems = readItemArray(parcel);
        tvshowreminderfeeddata.position = parcel.readInt();
        tvshowreminderfeeddata.title = parcel.readString();
        tvshowreminderfeeddata.description = parcel.readString();
        return tvshowreminderfeeddata;
    }

    private com.zalreto.newfeed.data.TvShowReminderFeed.TvShowReminder readTvShowReminder(Parcel parcel)
    {
        com.zalreto.newfeed.data.TvShowReminderFeed.TvShowReminder tvshowreminderfeedreminder = new com.zalreto.newfeed.data.TvShowReminderFeed.TvShowReminder();
        tvshowreminderfeedreminder.name = parcel.readString();
        tvshowreminderfeedreminder.time = parcel.readString();
        tvshowreminderfeedreminder.date = parcel.readString();
        Feed.Media media = null;
        // Only the exact value -1 means no address. Any other marker leads to six string reads.
        if(parcel.readInt() != -1)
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
     * Requires non-null data, because writeToParcel handles the null case before calling.
     */
    private void writeData(com.zalreto.newfeed.data.TvShowReminderFeed.Data tvshowreminderfeeddata, Parcel parcel, int i)
    {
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
        // kind uses Java serialization rather than a typed write, so readData recovers it with a
        // cast.
        parcel.writeSerializable(tvshowreminderfeeddata.kind);
        writeItemArray(tvshowreminderfeeddata.relatedItems, parcel, i);
        parcel.writeInt(tvshowreminderfeeddata.position);
        parcel.writeString(tvshowreminderfeeddata.title);
        parcel.writeString(tvshowreminderfeeddata.description);
    }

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
     * Writes six strings with no marker of their own. Callers write the marker and skip this call
     * for a null media.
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
        // The Parcel constructor checks this marker before deciding whether to call readData.
        if(data$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeData(data$$0, parcel, i);
        }
    }

    public static final class ParcelCreator
        implements Parcelable.Creator
    {

        public TvShowReminderFeed$Data$$Parcelable createFromParcel(Parcel parcel)
        {
            return new TvShowReminderFeed$Data$$Parcelable(parcel);
        }

        public TvShowReminderFeed$Data$$Parcelable[] newArray(int i)
        {
            return new TvShowReminderFeed$Data$$Parcelable[i];
        }

    }

}
