/*
 * Carries a BannerFeed.Data on its own across an Android Parcel. writeToParcel writes a presence
 * flag and then calls writeData, which calls writeMedia for each of the two Address fields,
 * address and location. The Parcel constructor reverses this through readData and readMedia, in
 * the same order. Nullable Address fields are preceded by -1 or 1, arrays by -1 or their length,
 * and FeedItem and FeedKind values are written with Java serialization. The layout matches the
 * Data body written inside a BannerFeed parcel, so the two sides must change together.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class BannerFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Android locates this static field by its name when it unparcels a wrapper of this type.
     */
    public static final BannerFeedDataParcelCreator CREATOR = new BannerFeedDataParcelCreator();
    /**
     * Holds the wrapped Data, which may be null; null is sent as just -1.
     */
    private BannerFeed.Data data;

    @Override
    public Object getParcel()
    {
        // Gives ParcelWrapper callers the Data without a cast to this class.
        return getData();
    }

    /**
     * Only a flag of -1 leaves data null; any other value reads the body.
     */
    public BannerFeed$Data$$Parcelable(Parcel parcel)
    {
        BannerFeed.Data bannerfeeddata;
        if (parcel.readInt() == -1)
        {
            bannerfeeddata = null;
        } else
        {
            bannerfeeddata = readData(parcel);
        }
        data = bannerfeeddata;
    }

    public BannerFeed$Data$$Parcelable(BannerFeed.Data bannerfeeddata)
    {
        data = bannerfeeddata;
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
     * Reads fields in the same sequence writeData wrote them, including two separately flagged
     * Address values.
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
        // This flag is for address; location has its own flag after the items array.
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
        // The items count works as follows: -1 gives null, 0 an empty array, and n reads n
        // serialized FeedItem values.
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
        if (parcel.readInt() == -1)
        {
            address1 = null;
        } else
        {
            address1 = readMedia(parcel);
        }
        bannerfeeddata.location = address1;
        // No flag is read here; readSerializable returns the stored object or null.
        bannerfeeddata.kind = (FeedModels.FeedKind)parcel.readSerializable();
        i = parcel.readInt();
        // Clearing itemArray keeps a -1 relatedItems count from inheriting the items array.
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
     * Reads the six Address strings that follow a non -1 flag consumed by the caller.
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
     * Writes the sequence that readData consumes, with a flag or length before each nullable
     * Address or array.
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
            // The length precedes the elements; for example, an empty array is written as just 0.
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
        // Written with no presence flag, matching the plain read on the other side.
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
     * The flags argument is unused, and the six string writes follow readMedia's order.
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
        // Returns 0, which declares no file descriptors in the contents.
        return 0;
    }

    public BannerFeed.Data getData()
    {
        return data;
    }

    /**
     * Both factory methods produce wrapper objects, and the Data comes out through getData.
     */
    public static final class BannerFeedDataParcelCreator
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

        public BannerFeed$Data$$Parcelable createWrapper(Parcel parcel)
        {
            return new BannerFeed$Data$$Parcelable(parcel);
        }

        public BannerFeed$Data$$Parcelable[] newWrapperArray(int i)
        {
            // The returned array has the requested length and holds only nulls.
            return new BannerFeed$Data$$Parcelable[i];
        }
    }
}
