/*
 * Moves a GenericFeed into and out of an Android Parcel, along with the BannerFeed.Data, addresses
 * and item arrays it holds, and hands the feed back to the Parceler library through getParcel.
 * Writing starts at writeToParcel and runs through writeFeed, writeData and writeInfo. Reading
 * starts at the Parcel constructor, which the static CREATOR calls, and runs through readFeed,
 * readData and readInfo. Each read method must take values in exactly the order and types its
 * matching write method puts them, because a Parcel holds no field names and one mismatch shifts
 * every later value. Nullable objects carry a leading int marker, and arrays carry a leading
 * length.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class GenericFeed$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Rebuilds the feed from a parcel written by writeToParcel. Only a -1 marker gives a null
     * feed, so any other int, not just 1, makes it read the whole feed.
     */
    public GenericFeed$$Parcelable(Parcel parcel)
    {
        GenericFeed genericfeed = null;
        if(parcel.readInt() != -1)
            genericfeed = readFeed(parcel);
        feed = genericfeed;
    }

    /**
     * Wraps an existing feed for writing. The feed may be null, which writeToParcel records as the
     * -1 marker.
     */
    public GenericFeed$$Parcelable(GenericFeed genericfeed)
    {
        feed = genericfeed;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public GenericFeed getFeed()
    {
        return feed;
    }

    @Override
    public Object getParcel()
    {
        return getFeed();
    }

    /**
     * Reads the feed fields in the order writeFeed writes them: the data marker and data first,
     * then feedType, position, priority and the long timestamp.
     */
    private GenericFeed readFeed(Parcel parcel)
    {
        GenericFeed genericfeed = new GenericFeed();
        genericfeed.data = -1 == parcel.readInt() ? null : readData(parcel);
        genericfeed.feedType = parcel.readString();
        genericfeed.position = parcel.readInt();
        genericfeed.priority = parcel.readInt();
        genericfeed.timestamp = parcel.readLong();
        return genericfeed;
    }

    /**
     * Mirrors writeData field for field. Both item arrays arrive as an int length followed by that
     * many serialized FeedItems: a length of 2 is followed by two readSerializable calls, 0 gives
     * an empty array rather than null, and any negative length gives null with nothing more to
     * read.
     */
    private BannerFeed.Data readData(Parcel parcel)
    {
        FeedModels.FeedItem afeeditem[] = null;
        FeedModels.FeedItem afeeditem1[];
        int i;
        int j;
        BannerFeed.Data data = new BannerFeed.Data();
        data.title = parcel.readString();
        // sourceAddress and address each sit behind their own presence marker, which is read
        // before the six address strings.
        data.sourceAddress = parcel.readInt() == -1 ? null : readInfo(parcel);
        data.subtitle = parcel.readString();
        data.imageUrl = parcel.readString();
        data.description = parcel.readString();
        j = parcel.readInt();
        if(j < 0)
        {
            afeeditem1 = null;
        } else
        {
            afeeditem1 = new FeedModels.FeedItem[j];
            for(i = 0; i < j; i++)
                afeeditem1[i] = (FeedModels.FeedItem)parcel.readSerializable();
        }
        data.items = afeeditem1;
        data.address = -1 == parcel.readInt() ? null : readInfo(parcel);
        data.kind = (FeedModels.FeedKind)parcel.readSerializable();
        // extraItems starts as null and is replaced only when the length is zero or more, the same
        // outcome as the explicit null branch used for items.
        i = parcel.readInt();
        if(i >= 0)
        {
            afeeditem = new FeedModels.FeedItem[i];
            for(j = 0; j < i; j++)
                afeeditem[j] = (FeedModels.FeedItem)parcel.readSerializable();
        }
        data.extraItems = afeeditem;
        data.index = parcel.readInt();
        data.category = parcel.readString();
        data.subCategory = parcel.readString();
        return data;
    }

    /**
     * Reads the six address strings in the order writeInfo writes them. The caller has already
     * consumed the presence marker.
     */
    private FeedModels.Address readInfo(Parcel parcel)
    {
        FeedModels.Address address = new FeedModels.Address();
        address.label = parcel.readString();
        address.line1 = parcel.readString();
        address.line2 = parcel.readString();
        address.city = parcel.readString();
        address.state = parcel.readString();
        address.postalCode = parcel.readString();
        return address;
    }

    /**
     * Writes the banner data in the exact order readData expects. Each nullable part is preceded
     * by an int: -1 for null, 1 for a present address, or the array length for items and
     * extraItems.
     */
    private void writeData(BannerFeed.Data bannerfeeddata, Parcel parcel, int i)
    {
        parcel.writeString(bannerfeeddata.title);
        if(bannerfeeddata.sourceAddress == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeInfo(bannerfeeddata.sourceAddress, parcel, i);
        }
        parcel.writeString(bannerfeeddata.subtitle);
        parcel.writeString(bannerfeeddata.imageUrl);
        parcel.writeString(bannerfeeddata.description);
        if(bannerfeeddata.items == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // The length goes first so readData knows how many serialized elements follow. A null
            // array writes only -1 and no elements.
            parcel.writeInt(bannerfeeddata.items.length);
            FeedModels.FeedItem afeeditem[] = bannerfeeddata.items;
            int l = afeeditem.length;
            for(int k = 0; k < l; k++)
            {
                FeedModels.FeedItem feeditem = afeeditem[k];
                parcel.writeSerializable(feeditem);
            }

        }
        if(bannerfeeddata.address == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeInfo(bannerfeeddata.address, parcel, i);
        }
        // kind is written without a presence marker, so readData reads it unconditionally at this
        // position.
        parcel.writeSerializable(bannerfeeddata.kind);
        if(bannerfeeddata.extraItems == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(bannerfeeddata.extraItems.length);
            FeedModels.FeedItem afeeditem1[] = bannerfeeddata.extraItems;
            int j1 = afeeditem1.length;
            for(int i1 = 0; i1 < j1; i1++)
            {
                FeedModels.FeedItem feeditem1 = afeeditem1[i1];
                parcel.writeSerializable(feeditem1);
            }

        }
        parcel.writeInt(bannerfeeddata.index);
        parcel.writeString(bannerfeeddata.category);
        parcel.writeString(bannerfeeddata.subCategory);
    }

    /**
     * Writes the data marker and data before the scalar fields, matching the order readFeed reads
     * them.
     */
    private void writeFeed(GenericFeed genericfeed, Parcel parcel, int i)
    {
        if(genericfeed.data == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeData(genericfeed.data, parcel, i);
        }
        parcel.writeString(genericfeed.feedType);
        parcel.writeInt(genericfeed.position);
        parcel.writeInt(genericfeed.priority);
        parcel.writeLong(genericfeed.timestamp);
    }

    private void writeInfo(FeedModels.Address address, Parcel parcel, int i)
    {
        parcel.writeString(address.label);
        parcel.writeString(address.line1);
        parcel.writeString(address.line2);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
        parcel.writeString(address.postalCode);
    }

    /**
     * Entry point for writing: a -1 marker for a null feed, otherwise 1 followed by the whole
     * feed, which the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(feed == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeFeed(feed, parcel, i);
        }
    }

    /**
     * Android's Parcelable machinery looks up this static CREATOR field to rebuild instances from
     * a parcel.
     */
    public static final GenericFeedCreator CREATOR = new GenericFeedCreator();
    private GenericFeed feed;

    /**
     * createFromParcel and newArray delegate to the typed methods. newArray returns an array of i
     * empty slots.
     */
    public static final class GenericFeedCreator
        implements android.os.Parcelable.Creator
    {

        public GenericFeed$$Parcelable createFeed(Parcel parcel)
        {
            return new GenericFeed$$Parcelable(parcel);
        }

        public GenericFeed$$Parcelable[] newFeedArray(int i)
        {
            return new GenericFeed$$Parcelable[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return createFeed(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newFeedArray(i);
        }

    }

}
