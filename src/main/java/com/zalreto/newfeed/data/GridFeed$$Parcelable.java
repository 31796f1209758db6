/*
 * Moves a GridFeed and its GridFeed.Data into and out of an Android Parcel and returns the feed to
 * the Parceler library through getParcel. writeToParcel leads through writeFeed, writeData,
 * writeGridItem and writeInfo. The Parcel constructor, reached through CREATOR, leads through
 * readFeed, readData, readGridItem and readInfo. Each reader must consume values in the same order
 * and types its writer produced, since the Parcel has no field names. A null object is marked with
 * a -1 int and a present one with 1, while arrays carry their length or -1. The data layout
 * matches the one used by the standalone GridFeed.Data wrapper.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class GridFeed$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Rebuilds the feed from a parcel written by writeToParcel. Only a -1 marker gives a null
     * feed, and any other int leads to a full read.
     */
    public GridFeed$$Parcelable(Parcel parcel)
    {
        GridFeed gridfeed = null;
        if(parcel.readInt() != -1)
            gridfeed = readFeed(parcel);
        feed = gridfeed;
    }

    /**
     * Wraps an existing feed for writing. A null feed is written as the -1 marker alone.
     */
    public GridFeed$$Parcelable(GridFeed gridfeed)
    {
        feed = gridfeed;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public GridFeed getFeed()
    {
        return feed;
    }

    @Override
    public Object getParcel()
    {
        return getFeed();
    }

    /**
     * Reads the data marker and data, then feedType, position, priority and the long timestamp, in
     * writeFeed's order.
     */
    private GridFeed readFeed(Parcel parcel)
    {
        GridFeed gridfeed = new GridFeed();
        gridfeed.data = -1 == parcel.readInt() ? null : readData(parcel);
        gridfeed.feedType = parcel.readString();
        gridfeed.position = parcel.readInt();
        gridfeed.priority = parcel.readInt();
        gridfeed.timestamp = parcel.readLong();
        return gridfeed;
    }

    /**
     * After the title, gridItems comes first and differs from the FeedItem arrays because each
     * slot has its own presence marker. For [a, null, b] the parcel holds 3, then 1 and a's four
     * strings, then -1, then 1 and b's four strings. Reading that gives back a three-slot array
     * with null in the middle.
     */
    private GridFeed.Data readData(Parcel parcel)
    {
        FeedModels.FeedItem afeeditem[] = null;
        FeedModels.FeedItem afeeditem1[];
        GridFeed.GridItem agridfeedgriditem[];
        int i;
        int k;
        int l;
        GridFeed.Data data = new GridFeed.Data();
        data.title = parcel.readString();
        l = parcel.readInt();
        if(l < 0)
        {
            agridfeedgriditem = null;
        } else
        {
            agridfeedgriditem = new GridFeed.GridItem[l];
            for(k = 0; k < l; k++)
                agridfeedgriditem[k] = parcel.readInt() == -1 ? null : readGridItem(parcel);
        }
        data.gridItems = agridfeedgriditem;
        // items is a length followed by that many serialized FeedItems. A negative length gives
        // null and 0 gives an empty array.
        k = parcel.readInt();
        if(k < 0)
        {
            afeeditem1 = null;
        } else
        {
            afeeditem1 = new FeedModels.FeedItem[k];
            for(i = 0; i < k; i++)
                afeeditem1[i] = (FeedModels.FeedItem)parcel.readSerializable();
        }
        data.items = afeeditem1;
        // The address marker comes before the six address strings, and kind follows with no marker
        // of its own.
        data.address = -1 == parcel.readInt() ? null : readInfo(parcel);
        data.kind = (FeedModels.FeedKind)parcel.readSerializable();
        // extraItems stays null unless the length is zero or more, which matches how writeData
        // writes -1 for a null array.
        i = parcel.readInt();
        if(i >= 0)
        {
            afeeditem = new FeedModels.FeedItem[i];
            for(k = 0; k < i; k++)
                afeeditem[k] = (FeedModels.FeedItem)parcel.readSerializable();
        }
        data.extraItems = afeeditem;
        data.index = parcel.readInt();
        data.category = parcel.readString();
        data.subCategory = parcel.readString();
        return data;
    }

    /**
     * Reads title, iconUrl, link and id in writeGridItem's order. readData has already consumed
     * this slot's presence marker.
     */
    private GridFeed.GridItem readGridItem(Parcel parcel)
    {
        GridFeed.GridItem gridfeedgriditem = new GridFeed.GridItem();
        gridfeedgriditem.title = parcel.readString();
        gridfeedgriditem.iconUrl = parcel.readString();
        gridfeedgriditem.link = parcel.readString();
        gridfeedgriditem.id = parcel.readString();
        return gridfeedgriditem;
    }

    /**
     * Reads the six address strings in writeInfo's order, after the caller has read the presence
     * marker.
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
     * Writes the grid data in the exact order readData reads it: title, gridItems, items, address,
     * kind, extraItems, index, category, subCategory.
     */
    private void writeData(GridFeed.Data gridfeeddata, Parcel parcel, int i)
    {
        parcel.writeString(gridfeeddata.title);
        if(gridfeeddata.gridItems == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // The length goes first so readData can size the array before reading any slot.
            parcel.writeInt(gridfeeddata.gridItems.length);
            GridFeed.GridItem agridfeedgriditem[] = gridfeeddata.gridItems;
            int j1 = agridfeedgriditem.length;
            for(int k = 0; k < j1; k++)
            {
                GridFeed.GridItem gridfeedgriditem1 = agridfeedgriditem[k];
                // A null grid item writes only -1, so the reader skips readGridItem for that slot
                // and leaves it null.
                if(gridfeedgriditem1 == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeGridItem(gridfeedgriditem1, parcel, i);
                }
            }

        }
        if(gridfeeddata.items == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // FeedItems are written with writeSerializable and carry no per-element marker, unlike
            // grid items.
            parcel.writeInt(gridfeeddata.items.length);
            FeedModels.FeedItem afeeditem[] = gridfeeddata.items;
            int i1 = afeeditem.length;
            for(int l = 0; l < i1; l++)
            {
                FeedModels.FeedItem feeditem = afeeditem[l];
                parcel.writeSerializable(feeditem);
            }

        }
        if(gridfeeddata.address == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeInfo(gridfeeddata.address, parcel, i);
        }
        // kind is written without a presence marker, so readData always reads it at this position.
        parcel.writeSerializable(gridfeeddata.kind);
        if(gridfeeddata.extraItems == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(gridfeeddata.extraItems.length);
            FeedModels.FeedItem afeeditem1[] = gridfeeddata.extraItems;
            int j2 = afeeditem1.length;
            for(int j1 = 0; j1 < j2; j1++)
            {
                FeedModels.FeedItem feeditem1 = afeeditem1[j1];
                parcel.writeSerializable(feeditem1);
            }

        }
        parcel.writeInt(gridfeeddata.index);
        parcel.writeString(gridfeeddata.category);
        parcel.writeString(gridfeeddata.subCategory);
    }

    /**
     * Writes the data marker and data before the scalar fields, matching readFeed.
     */
    private void writeFeed(GridFeed gridfeed, Parcel parcel, int i)
    {
        if(gridfeed.data == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeData(gridfeed.data, parcel, i);
        }
        parcel.writeString(gridfeed.feedType);
        parcel.writeInt(gridfeed.position);
        parcel.writeInt(gridfeed.priority);
        parcel.writeLong(gridfeed.timestamp);
    }

    /**
     * Writes no marker of its own, so callers must write the 1 marker first.
     */
    private void writeGridItem(GridFeed.GridItem gridfeedgriditem, Parcel parcel, int i)
    {
        parcel.writeString(gridfeedgriditem.title);
        parcel.writeString(gridfeedgriditem.iconUrl);
        parcel.writeString(gridfeedgriditem.link);
        parcel.writeString(gridfeedgriditem.id);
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
     * Entry point for writing: -1 for a null feed, otherwise 1 followed by the whole feed.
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
    public static final GridFeedCreator CREATOR = new GridFeedCreator();
    private GridFeed feed;

    /**
     * createFromParcel and newArray delegate to the typed methods. newArray returns an array of i
     * empty slots.
     */
    public static final class GridFeedCreator
        implements android.os.Parcelable.Creator
    {

        public GridFeed$$Parcelable createFeed(Parcel parcel)
        {
            return new GridFeed$$Parcelable(parcel);
        }

        public GridFeed$$Parcelable[] newFeedArray(int i)
        {
            return new GridFeed$$Parcelable[i];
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
