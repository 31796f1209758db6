/*
 * Carries an AirPollutionFeed.Data on its own across an Android Parcel, without the outer feed.
 * writeToParcel writes a presence flag and then calls writeData, which calls writeMedia for the
 * location Address. The Parcel constructor reads the same values back through readData and
 * readMedia. The byte layout of a Data body matches the one written inside an AirPollutionFeed
 * parcel, but here the body sits directly behind the top-level flag. The Parcel stores no field
 * names, so changes to fields must be made on the write side and the read side in the same order.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class AirPollutionFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Android looks up this static field by its name to build wrappers from a Parcel.
     */
    public static final AirPollutionFeedDataParcelCreator CREATOR = new AirPollutionFeedDataParcelCreator();
    /**
     * Holds the wrapped Data, which may be null; a null is carried as a single -1 and nothing
     * else.
     */
    private AirPollutionFeed.Data data;

    @Override
    public Object getParcel()
    {
        // Exposes the Data through the ParcelWrapper interface so callers can unwrap it without
        // this concrete type.
        return getData();
    }

    /**
     * Reads the top-level flag first; any value other than -1 means a full Data body follows.
     */
    public AirPollutionFeed$Data$$Parcelable(Parcel parcel)
    {
        AirPollutionFeed.Data airpollutionfeeddata;
        if (parcel.readInt() == -1)
        {
            airpollutionfeeddata = null;
        } else
        {
            airpollutionfeeddata = readData(parcel);
        }
        data = airpollutionfeeddata;
    }

    public AirPollutionFeed$Data$$Parcelable(AirPollutionFeed.Data airpollutionfeeddata)
    {
        data = airpollutionfeeddata;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // -1 marks a null value, 1 precedes the written fields
        if (data == null)
        {
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(1);
            writeData(data, parcel, i);
            return;
        }
    }

    /**
     * Reads rank, name, description, the items array, the location, kind, relatedItems, priority,
     * url and imageUrl, which is writeData's exact order.
     */
    private AirPollutionFeed.Data readData(Parcel parcel)
    {
        AirPollutionFeed.Data airpollutionfeeddata = new AirPollutionFeed.Data();
        airpollutionfeeddata.rank = parcel.readInt();
        airpollutionfeeddata.name = parcel.readString();
        airpollutionfeeddata.description = parcel.readString();
        // The prefix works as follows: -1 leaves items null, 0 makes an empty array, and n reads n
        // serialized FeedItem values in order.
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
        // No presence flag is read here; a null written by writeSerializable comes back as null
        // from readSerializable.
        airpollutionfeeddata.kind = (FeedModels.FeedKind)parcel.readSerializable();
        i = parcel.readInt();
        // Clearing itemArray before the second count stops a -1 relatedItems count from reusing
        // the items array read earlier.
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
     * The caller has already read the Address flag, so this reads the six string fields in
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
     * Nullable arrays carry -1 or their length, and location carries a 1 or -1 flag, so readData
     * can tell which case follows.
     */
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
            // The length goes first; for example, an array of one item is written as 1, then that
            // item serialized.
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
        // Unflagged, matching the plain readSerializable call in readData.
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
     * The flags argument is unused, and the six string writes must stay in the order readMedia
     * reads them.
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
        // Returns 0, which declares no file descriptors among the parceled contents.
        return 0;
    }

    public AirPollutionFeed.Data getData()
    {
        return data;
    }

    /**
     * Both factory methods return the wrapper type; the Data itself is reached through getData.
     */
    public static final class AirPollutionFeedDataParcelCreator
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

        public AirPollutionFeed$Data$$Parcelable createWrapper(Parcel parcel)
        {
            return new AirPollutionFeed$Data$$Parcelable(parcel);
        }

        public AirPollutionFeed$Data$$Parcelable[] newWrapperArray(int i)
        {
            // The returned array holds only nulls until Android fills it.
            return new AirPollutionFeed$Data$$Parcelable[i];
        }
    }
}
