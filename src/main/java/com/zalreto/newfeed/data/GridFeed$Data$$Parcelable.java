/*
 * Moves a GridFeed.Data on its own, without a surrounding feed, into and out of an Android Parcel,
 * and returns it to the Parceler library through getParcel. writeToParcel writes a presence marker
 * and then runs through writeData, writeGridItem and writeInfo. The Parcel constructor, reached
 * through CREATOR, reads the marker and runs through readData, readGridItem and readInfo. After
 * the marker, the layout matches the one GridFeed$$Parcelable uses inside a feed. Each reader must
 * take values in exactly its writer's order and types.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class GridFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Only a -1 marker gives null data, and any other int leads to a full readData.
     */
    public GridFeed$Data$$Parcelable(Parcel parcel)
    {
        GridFeed.Data gridfeeddata = null;
        if(parcel.readInt() != -1)
            gridfeeddata = readData(parcel);
        data = gridfeeddata;
    }

    /**
     * Wraps existing data for writing. Null data is written as the -1 marker alone.
     */
    public GridFeed$Data$$Parcelable(GridFeed.Data gridfeeddata)
    {
        data = gridfeeddata;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public GridFeed.Data getData()
    {
        return data;
    }

    @Override
    public Object getParcel()
    {
        return getData();
    }

    /**
     * Mirrors writeData step by step. A change to the order on either side shifts every later
     * value and corrupts the result.
     */
    private GridFeed.Data readData(Parcel parcel)
    {
        FeedModels.FeedItem afeeditem[] = null;
        FeedModels.FeedItem afeeditem1[];
        GridFeed.GridItem agridfeedgriditem[];
        int i;
        int k;
        int l;
        GridFeed.Data gridfeeddata = new GridFeed.Data();
        gridfeeddata.title = parcel.readString();
        // gridItems arrives as a length and then, for each slot, a marker plus four strings when
        // the marker is not -1. A length of 0 gives an empty array, and a negative length gives
        // null.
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
        gridfeeddata.gridItems = agridfeedgriditem;
        // items is a length followed by serialized FeedItems with no per-element markers. For
        // example, 2 is followed by two readSerializable calls.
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
        gridfeeddata.items = afeeditem1;
        // The address marker precedes the six address strings, and kind follows with no marker.
        gridfeeddata.address = -1 == parcel.readInt() ? null : readInfo(parcel);
        gridfeeddata.kind = (FeedModels.FeedKind)parcel.readSerializable();
        // extraItems is left null for a negative length, matching the -1 that writeData writes for
        // a null array.
        i = parcel.readInt();
        if(i >= 0)
        {
            afeeditem = new FeedModels.FeedItem[i];
            for(k = 0; k < i; k++)
                afeeditem[k] = (FeedModels.FeedItem)parcel.readSerializable();
        }
        gridfeeddata.extraItems = afeeditem;
        gridfeeddata.index = parcel.readInt();
        gridfeeddata.category = parcel.readString();
        gridfeeddata.subCategory = parcel.readString();
        return gridfeeddata;
    }

    /**
     * Reads the four strings of one grid item in writeGridItem's order, after readData has
     * consumed its marker.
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
     * Reads the six address strings in writeInfo's order.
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
     * Writes title, gridItems, items, address, kind, extraItems, index, category and subCategory
     * in the order readData reads them.
     */
    private void writeData(GridFeed.Data gridfeeddata, Parcel parcel, int i)
    {
        parcel.writeString(gridfeeddata.title);
        if(gridfeeddata.gridItems == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(gridfeeddata.gridItems.length);
            GridFeed.GridItem agridfeedgriditem[] = gridfeeddata.gridItems;
            int j1 = agridfeedgriditem.length;
            for(int k = 0; k < j1; k++)
            {
                GridFeed.GridItem gridfeedgriditem1 = agridfeedgriditem[k];
                // A null slot becomes a lone -1, so readData restores it as null without calling
                // readGridItem.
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
            // The length is written before the elements so the reader knows how many to take. A
            // null array writes only -1.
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
        // kind has no presence marker, so it is always read back at this fixed position.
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
     * Writes only the four strings. The caller writes the presence marker.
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
     * Entry point for writing: -1 for null data, otherwise 1 and the full data.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(data == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeData(data, parcel, i);
        }
    }

    /**
     * Android's Parcelable machinery looks up this static CREATOR field to rebuild instances.
     */
    public static final GridFeedDataCreator CREATOR = new GridFeedDataCreator();
    private GridFeed.Data data;

    /**
     * createFromParcel and newArray delegate to the typed methods. newArray returns i empty slots.
     */
    public static final class GridFeedDataCreator
        implements android.os.Parcelable.Creator
    {

        public GridFeed$Data$$Parcelable createData(Parcel parcel)
        {
            return new GridFeed$Data$$Parcelable(parcel);
        }

        public GridFeed$Data$$Parcelable[] newDataArray(int i)
        {
            return new GridFeed$Data$$Parcelable[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return createData(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newDataArray(i);
        }

    }

}
