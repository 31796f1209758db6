/*
 * Carries an AirPollutionFeed across an Android Parcel and rebuilds it on the receiving side.
 * writeToParcel writes a presence flag and then calls writeFeed, which writes the nested Data
 * through writeData and each Address through writeMedia. The Parcel constructor reads the same
 * values back in the same order through readFeed, readData and readMedia. Nullable nested objects
 * are preceded by -1 or 1, arrays by -1 or their length, and FeedItem and FeedKind values go
 * through Java serialization. The Parcel stores no field names, so any field added, removed or
 * reordered on one side must change on the other side too.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class AirPollutionFeed$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Android finds this static field by its name when it rebuilds a wrapper from a Parcel, and it
     * reaches the Parcel constructor below.
     */
    public static final AirPollutionFeedParcelCreator CREATOR = new AirPollutionFeedParcelCreator();
    /**
     * Holds the wrapped feed, which may be null; writeToParcel records a null feed as a bare -1
     * with nothing after it.
     */
    private AirPollutionFeed feed;

    @Override
    public Object getParcel()
    {
        // Lets code that only knows the ParcelWrapper interface get the feed back without naming
        // this class.
        return getFeed();
    }

    /**
     * Only -1 means absent, so any other flag value makes the constructor read a full feed body.
     */
    public AirPollutionFeed$$Parcelable(Parcel parcel)
    {
        AirPollutionFeed airpollutionfeed;
        if (parcel.readInt() == -1)
        {
            airpollutionfeed = null;
        } else
        {
            airpollutionfeed = readFeed(parcel);
        }
        feed = airpollutionfeed;
    }

    public AirPollutionFeed$$Parcelable(AirPollutionFeed airpollutionfeed)
    {
        feed = airpollutionfeed;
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
     * Reads the values in the order writeFeed wrote them: the Data flag and body, then title,
     * count, index, and updatedAt as a long.
     */
    private AirPollutionFeed readFeed(Parcel parcel)
    {
        AirPollutionFeed.Data airpollutionfeeddata = null;
        AirPollutionFeed airpollutionfeed = new AirPollutionFeed();
        if (parcel.readInt() != -1)
        {
            airpollutionfeeddata = readData(parcel);
        }
        airpollutionfeed.data = airpollutionfeeddata;
        airpollutionfeed.title = parcel.readString();
        airpollutionfeed.count = parcel.readInt();
        airpollutionfeed.index = parcel.readInt();
        airpollutionfeed.updatedAt = parcel.readLong();
        return airpollutionfeed;
    }

    /**
     * Mirrors writeData value for value, and each nested array or Address carries its own prefix.
     */
    private AirPollutionFeed.Data readData(Parcel parcel)
    {
        AirPollutionFeed.Data airpollutionfeeddata = new AirPollutionFeed.Data();
        airpollutionfeeddata.rank = parcel.readInt();
        airpollutionfeeddata.name = parcel.readString();
        airpollutionfeeddata.description = parcel.readString();
        // The length prefix decides the array: -1 gives null, 0 gives an empty array, and 3 reads
        // three serialized items in order.
        int i = parcel.readInt();
        FeedModels.FeedItem[] itemArray = null;
        if (i >= 0)
        {
            itemArray = new FeedModels.FeedItem[i];
            for (int j = 0; j < i; j++)
            {
                itemArray[j] = (FeedModels.FeedItem)parcel.readSerializable();
            }

        }
        airpollutionfeeddata.items = itemArray;
        FeedModels.Address address;
        if (parcel.readInt() == -1)
        {
            address = null;
        } else
        {
            address = readMedia(parcel);
        }
        airpollutionfeeddata.location = address;
        // This field has no presence flag of its own; readSerializable returns whatever
        // writeSerializable stored, and the result is cast to FeedKind.
        airpollutionfeeddata.kind = (FeedModels.FeedKind)parcel.readSerializable();
        i = parcel.readInt();
        // Resetting itemArray is required, because otherwise a -1 count for relatedItems would
        // leave it pointing at the items array read above.
        itemArray = null;
        if (i >= 0)
        {
            itemArray = new FeedModels.FeedItem[i];
            for (int k = 0; k < i; k++)
            {
                itemArray[k] = (FeedModels.FeedItem)parcel.readSerializable();
            }

        }
        airpollutionfeeddata.relatedItems = itemArray;
        airpollutionfeeddata.priority = parcel.readInt();
        airpollutionfeeddata.url = parcel.readString();
        airpollutionfeeddata.imageUrl = parcel.readString();
        return airpollutionfeeddata;
    }

    /**
     * The caller has already consumed the Address flag, so this method reads exactly six strings
     * in writeMedia's order.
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
     * Writes the order that readFeed expects, and Data gets a 1 or -1 flag because it may be null.
     */
    private void writeFeed(AirPollutionFeed airpollutionfeed, Parcel parcel, int i)
    {
        if (airpollutionfeed.data == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeData(airpollutionfeed.data, parcel, i);
        }
        parcel.writeString(airpollutionfeed.title);
        parcel.writeInt(airpollutionfeed.count);
        parcel.writeInt(airpollutionfeed.index);
        parcel.writeLong(airpollutionfeed.updatedAt);
    }

    private void writeData(AirPollutionFeed.Data airpollutionfeeddata, Parcel parcel, int i)
    {
        parcel.writeInt(airpollutionfeeddata.rank);
        parcel.writeString(airpollutionfeeddata.name);
        parcel.writeString(airpollutionfeeddata.description);
        if (airpollutionfeeddata.items == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // The length goes first so readData can size the array; two items are written as 2,
            // item 0, item 1.
            parcel.writeInt(airpollutionfeeddata.items.length);
            FeedModels.FeedItem feedItems[] = airpollutionfeeddata.items;
            int j = feedItems.length;
            int k = 0;
            while (k < j) 
            {
                parcel.writeSerializable(feedItems[k]);
                k++;
            }
        }
        if (airpollutionfeeddata.location == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeMedia(airpollutionfeeddata.location, parcel, i);
        }
        // Written with no -1/1 flag, which matches the unflagged read in readData.
        parcel.writeSerializable(airpollutionfeeddata.kind);
        if (airpollutionfeeddata.relatedItems == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(airpollutionfeeddata.relatedItems.length);
            FeedModels.FeedItem relatedFeedItems[] = airpollutionfeeddata.relatedItems;
            int l = relatedFeedItems.length;
            for (int i1 = 0; i1 < l; i1++)
            {
                parcel.writeSerializable(relatedFeedItems[i1]);
            }

        }
        parcel.writeInt(airpollutionfeeddata.priority);
        parcel.writeString(airpollutionfeeddata.url);
        parcel.writeString(airpollutionfeeddata.imageUrl);
    }

    /**
     * The flags argument is passed in but not used, and the six strings must stay in the order
     * readMedia reads them.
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
        // A value of 0 reports that the contents hold no special objects such as file descriptors.
        return 0;
    }

    public AirPollutionFeed getFeed()
    {
        return feed;
    }

    /**
     * createFromParcel returns the wrapper rather than the feed, so callers still call getFeed or
     * getParcel to unwrap it.
     */
    public static final class AirPollutionFeedParcelCreator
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

        public AirPollutionFeed$$Parcelable createWrapper(Parcel parcel)
        {
            return new AirPollutionFeed$$Parcelable(parcel);
        }

        public AirPollutionFeed$$Parcelable[] newWrapperArray(int i)
        {
            // Returns an array of the requested size filled with nulls, which Android needs when
            // it unparcels typed arrays.
            return new AirPollutionFeed$$Parcelable[i];
        }
    }
}
