/*
 * Moves a single GridFeed.GridItem into and out of an Android Parcel as a presence marker followed
 * by four strings, and returns it to the Parceler library through getParcel. writeToParcel writes
 * through writeItem, and the Parcel constructor, reached through CREATOR, reads through readItem
 * in the same order.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.ParcelWrapper;

public class GridFeed$GridItem$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Only a -1 marker gives a null item. Any other int leads to reading title, iconUrl, link and
     * id.
     */
    public GridFeed$GridItem$$Parcelable(Parcel parcel)
    {
        GridFeed.GridItem gridfeedgriditem = null;
        if(parcel.readInt() != -1)
            gridfeedgriditem = readItem(parcel);
        item = gridfeedgriditem;
    }

    public GridFeed$GridItem$$Parcelable(GridFeed.GridItem gridfeedgriditem)
    {
        item = gridfeedgriditem;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public GridFeed.GridItem getItem()
    {
        return item;
    }

    @Override
    public Object getParcel()
    {
        return getItem();
    }

    private GridFeed.GridItem readItem(Parcel parcel)
    {
        GridFeed.GridItem gridfeedgriditem = new GridFeed.GridItem();
        gridfeedgriditem.title = parcel.readString();
        gridfeedgriditem.iconUrl = parcel.readString();
        gridfeedgriditem.link = parcel.readString();
        gridfeedgriditem.id = parcel.readString();
        return gridfeedgriditem;
    }

    /**
     * Writes the strings in the order readItem reads them, so swapping two lines would swap those
     * fields on the way back.
     */
    private void writeItem(GridFeed.GridItem gridfeedgriditem, Parcel parcel, int i)
    {
        parcel.writeString(gridfeedgriditem.title);
        parcel.writeString(gridfeedgriditem.iconUrl);
        parcel.writeString(gridfeedgriditem.link);
        parcel.writeString(gridfeedgriditem.id);
    }

    /**
     * Writes -1 for a null item, otherwise 1 followed by the four strings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(item == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeItem(item, parcel, i);
        }
    }

    /**
     * Android's Parcelable machinery looks up this static CREATOR field to rebuild instances.
     */
    public static final GridItemCreator CREATOR = new GridItemCreator();
    private GridFeed.GridItem item;

    /**
     * createFromParcel and newArray delegate to the typed methods. newArray returns i empty slots.
     */
    public static final class GridItemCreator
        implements android.os.Parcelable.Creator
    {

        public GridFeed$GridItem$$Parcelable createItem(Parcel parcel)
        {
            return new GridFeed$GridItem$$Parcelable(parcel);
        }

        public GridFeed$GridItem$$Parcelable[] newItemArray(int i)
        {
            return new GridFeed$GridItem$$Parcelable[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return createItem(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newItemArray(i);
        }

    }

}
