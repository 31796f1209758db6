/*
 * Carries a BannerFeed across an Android Parcel and rebuilds it on the receiving side.
 * writeToParcel writes a presence flag and then calls writeFeed, which writes the nested Data
 * through writeData. writeData calls writeMedia for each of the two Address fields, address and
 * location. The Parcel constructor reads everything back in the same order through readFeed,
 * readData and readMedia. Nullable objects are preceded by -1 or 1, arrays by -1 or their length,
 * and FeedItem and FeedKind values go through Java serialization. Because the Parcel stores no
 * field names, the write and read sequences must be kept in lockstep.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class BannerFeed$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Android finds this static field by its name when it rebuilds a BannerFeed wrapper from a
     * Parcel.
     */
    public static final BannerFeedParcelCreator CREATOR = new BannerFeedParcelCreator();
    /**
     * Holds the wrapped feed, which may be null; a null feed becomes a lone -1 in the Parcel.
     */
    private BannerFeed feed;

    @Override
    public Object getParcel()
    {
        // Returns the feed for callers that only hold the ParcelWrapper interface.
        return getFeed();
    }

    /**
     * Any flag other than -1 makes the constructor read a full feed body.
     */
    public BannerFeed$$Parcelable(Parcel parcel)
    {
        BannerFeed bannerfeed;
        if (parcel.readInt() == -1)
        {
            bannerfeed = null;
        } else
        {
            bannerfeed = readFeed(parcel);
        }
        feed = bannerfeed;
    }

    public BannerFeed$$Parcelable(BannerFeed bannerfeed)
    {
        feed = bannerfeed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // -1 marks a null value, 1 precedes the written fields
        if (feed == null)
        {
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(1);
            writeFeed(feed, parcel, i);
            return;
        }
    }

    /**
     * The feed object is created first and then filled in writeFeed's order: the Data flag and
     * body, title, count, index, and updatedAt as a long.
     */
    private BannerFeed readFeed(Parcel parcel)
    {
        BannerFeed bannerfeed = new BannerFeed();
        BannerFeed.Data bannerfeeddata;
        if (parcel.readInt() == -1)
        {
            bannerfeeddata = null;
        } else
        {
            bannerfeeddata = readData(parcel);
        }
        bannerfeed.data = bannerfeeddata;
        bannerfeed.title = parcel.readString();
        bannerfeed.count = parcel.readInt();
        bannerfeed.index = parcel.readInt();
        bannerfeed.updatedAt = parcel.readLong();
        return bannerfeed;
    }

    /**
     * Reads the BannerFeed.Data layout: caption, a flagged address, text, buttonLabel, linkUrl,
     * items, a flagged location, kind, relatedItems, priority, url, imageUrl.
     */
    private BannerFeed.Data readData(Parcel parcel)
    {
        BannerFeed.Data bannerfeeddata;
        FeedModels.Address address;
        FeedModels.Address address1;
        int i;
        FeedModels.FeedItem[] itemArray;
        bannerfeeddata = new BannerFeed.Data();
        bannerfeeddata.caption = parcel.readString();
        // This is the first of two Address flags, and it belongs to address; the second, further
        // down, belongs to location.
        if (parcel.readInt() == -1)
        {
            address = null;
        } else
        {
            address = readMedia(parcel);
        }
        bannerfeeddata.address = address;
        bannerfeeddata.text = parcel.readString();
        bannerfeeddata.buttonLabel = parcel.readString();
        bannerfeeddata.linkUrl = parcel.readString();
        // The count prefix works as follows: -1 gives a null array, 0 an empty one, and a count of
        // 2 reads two serialized items.
        i = parcel.readInt();
        itemArray = null;
        if (i >= 0)
        {
            itemArray = new FeedModels.FeedItem[i];
            for (int j = 0; j < i; j++)
            {
                itemArray[j] = (FeedModels.FeedItem)parcel.readSerializable();
            }

        }
        bannerfeeddata.items = itemArray;
        // Uses a separate local from the one for address so the two Address fields are never mixed
        // up.
        if (parcel.readInt() == -1)
        {
            address1 = null;
        } else
        {
            address1 = readMedia(parcel);
        }
        bannerfeeddata.location = address1;
        // Read without a flag; readSerializable yields whatever writeSerializable stored,
        // including null.
        bannerfeeddata.kind = (FeedModels.FeedKind)parcel.readSerializable();
        i = parcel.readInt();
        // Resetting itemArray stops a -1 relatedItems count from keeping the items array read
        // above.
        itemArray = null;
        if (i >= 0)
        {
            itemArray = new FeedModels.FeedItem[i];
            for (int k = 0; k < i; k++)
            {
                itemArray[k] = (FeedModels.FeedItem)parcel.readSerializable();
            }

        }
        bannerfeeddata.relatedItems = itemArray;
        bannerfeeddata.priority = parcel.readInt();
        bannerfeeddata.url = parcel.readString();
        bannerfeeddata.imageUrl = parcel.readString();
        return bannerfeeddata;
    }

    /**
     * The caller consumes the flag, so this method reads only the six Address strings, in
     * writeMedia's order.
     */
    private FeedModels.Address readMedia(Parcel parcel)
    {
        FeedModels.Address address = new FeedModels.Address();
        address.line1 = parcel.readString();
        address.line2 = parcel.readString();
        address.city = parcel.readString();
        address.state = parcel.readString();
        address.zip = parcel.readString();
        address.country = parcel.readString();
        return address;
    }

    /**
     * Data gets a 1 or -1 flag because it may be null, and the scalar fields follow it without
     * flags.
     */
    private void writeFeed(BannerFeed bannerfeed, Parcel parcel, int i)
    {
        if (bannerfeed.data == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeData(bannerfeed.data, parcel, i);
        }
        parcel.writeString(bannerfeed.title);
        parcel.writeInt(bannerfeed.count);
        parcel.writeInt(bannerfeed.index);
        parcel.writeLong(bannerfeed.updatedAt);
    }

    /**
     * Every flag and length written here has a matching read in readData, at the same position.
     */
    private void writeData(BannerFeed.Data bannerfeeddata, Parcel parcel, int i)
    {
        parcel.writeString(bannerfeeddata.caption);
        if (bannerfeeddata.address == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeMedia(bannerfeeddata.address, parcel, i);
        }
        parcel.writeString(bannerfeeddata.text);
        parcel.writeString(bannerfeeddata.buttonLabel);
        parcel.writeString(bannerfeeddata.linkUrl);
        if (bannerfeeddata.items == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // The length goes before the elements so the reader can size the array; three items
            // are written as 3 followed by each item.
            parcel.writeInt(bannerfeeddata.items.length);
            FeedModels.FeedItem feedItems[] = bannerfeeddata.items;
            int j = feedItems.length;
            int k = 0;
            while (k < j) 
            {
                parcel.writeSerializable(feedItems[k]);
                k++;
            }
        }
        if (bannerfeeddata.location == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeMedia(bannerfeeddata.location, parcel, i);
        }
        // Unflagged, to match the direct readSerializable call in readData.
        parcel.writeSerializable(bannerfeeddata.kind);
        if (bannerfeeddata.relatedItems == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(bannerfeeddata.relatedItems.length);
            FeedModels.FeedItem relatedFeedItems[] = bannerfeeddata.relatedItems;
            int l = relatedFeedItems.length;
            for (int i1 = 0; i1 < l; i1++)
            {
                parcel.writeSerializable(relatedFeedItems[i1]);
            }

        }
        parcel.writeInt(bannerfeeddata.priority);
        parcel.writeString(bannerfeeddata.url);
        parcel.writeString(bannerfeeddata.imageUrl);
    }

    /**
     * The flags argument is not used, and the six strings must keep readMedia's order.
     */
    private void writeMedia(FeedModels.Address address, Parcel parcel, int i)
    {
        parcel.writeString(address.line1);
        parcel.writeString(address.line2);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
        parcel.writeString(address.zip);
        parcel.writeString(address.country);
    }

    @Override
    public int describeContents()
    {
        // Returns 0, which reports no file descriptors in the parceled contents.
        return 0;
    }

    public BannerFeed getFeed()
    {
        return feed;
    }

    /**
     * createFromParcel hands back the wrapper, and callers take the feed out with getFeed.
     */
    public static final class BannerFeedParcelCreator
        implements Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newWrapperArray(i);
        }

        public BannerFeed$$Parcelable createWrapper(Parcel parcel)
        {
            return new BannerFeed$$Parcelable(parcel);
        }

        public BannerFeed$$Parcelable[] newWrapperArray(int i)
        {
            // The new array is filled with nulls and has the requested length.
            return new BannerFeed$$Parcelable[i];
        }
    }
}
