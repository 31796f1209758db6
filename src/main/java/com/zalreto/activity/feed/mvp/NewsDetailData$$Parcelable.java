/*
 * Flattens a NewsDetailData into an Android Parcel and rebuilds it from one, wrapping the object
 * so the Parceler library and the platform can pass it between components. writeToParcel and the
 * reading constructor walk the same layout in the same order. That layout is a presence flag for
 * the whole object, then a presence flag and a fixed field sequence for the metadata, then an item
 * count followed by a flag for each item. The static CREATOR is the entry point the platform uses
 * to rebuild instances, and getParcel or getData hand back the wrapped object.
 */
package com.zalreto.activity.feed.mvp;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.activity.feed.data.NewsDetailItem;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

public class NewsDetailData$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped object. Null is allowed and is written as a single -1 with nothing after it.
     */
    private NewsDetailData data;
    /**
     * Android looks this public static field up by name when unparcelling, so its name and
     * modifiers must stay as they are.
     */
    public static final NewsDetailDataParcelCreator CREATOR = new NewsDetailDataParcelCreator();

    @Override
    public Object getParcel()
    {
        return data;
    }

    public NewsDetailData$$Parcelable(Parcel parcel)
    {
        // Any value other than -1 counts as present, and writeToParcel writes 1 for that case. The
        // flag must be consumed before readData starts on the fields.
        int i = parcel.readInt();
        data = null;
        if (i != -1)
            data = readData(parcel);
    }

    public NewsDetailData$$Parcelable(NewsDetailData newsdetaildata)
    {
        data = newsdetaildata;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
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

    private NewsDetailData readData(Parcel parcel)
    {
        NewsDetailData newsdetaildata = new NewsDetailData();
        // Each read here must match writeData step for step. Reading one value out of order shifts
        // every later field onto the wrong slot.
        newsdetaildata.metaData = parcel.readInt() == -1 ? null : readMetaData(parcel);
        // The count is -1 for a null list, so -1 gives null items while 0 gives an empty list. A
        // round trip therefore keeps those two cases apart.
        int i = parcel.readInt();
        ArrayList arraylist = null;
        if (i >= 0)
        {
            arraylist = new ArrayList(i);
            for (int j = 0; j < i; j++)
                arraylist.add(parcel.readInt() == -1 ? null : readItem(parcel));

        }
        newsdetaildata.items = arraylist;
        return newsdetaildata;
    }

    /**
     * The field order must equal writeMetaData here and the metadata layout in
     * NewsDetailData$MetaData$$Parcelable, since both encode the same sequence.
     */
    private NewsDetailData.MetaData readMetaData(Parcel parcel)
    {
        NewsDetailData.MetaData newsdetaildatametadata = new NewsDetailData.MetaData();
        newsdetaildatametadata.title = parcel.readString();
        newsdetaildatametadata.id = parcel.readInt();
        newsdetaildatametadata.author = parcel.readString();
        newsdetaildatametadata.source = parcel.readString();
        newsdetaildatametadata.imageUrl = parcel.readString();
        newsdetaildatametadata.viewCount = parcel.readInt();
        newsdetaildatametadata.position = parcel.readInt();
        newsdetaildatametadata.subtitle = parcel.readString();
        newsdetaildatametadata.category = parcel.readString();
        newsdetaildatametadata.publishedAt = parcel.readInt();
        newsdetaildatametadata.likeCount = parcel.readInt();
        return newsdetaildatametadata;
    }

    private NewsDetailItem readItem(Parcel parcel)
    {
        return new NewsDetailItem();
    }

    /**
     * Suppose the metadata is present and the list holds two items, the second null. This writes
     * 1, the eleven metadata values and 2. It then writes 1 plus whatever writeItem adds for the
     * first item, and -1 for the second.
     */
    private void writeData(NewsDetailData newsdetaildata, Parcel parcel, int i)
    {
        if (newsdetaildata.metaData == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeMetaData(newsdetaildata.metaData, parcel, i);
        }
        if (newsdetaildata.items == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(newsdetaildata.items.size());
            Iterator iterator = newsdetaildata.items.iterator();
            while (iterator.hasNext()) 
            {
                NewsDetailItem newsdetailitem = (NewsDetailItem)iterator.next();
                if (newsdetailitem == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeItem(newsdetailitem, parcel, i);
                }
            }
        }
    }

    private void writeMetaData(NewsDetailData.MetaData newsdetaildatametadata, Parcel parcel, int i)
    {
        parcel.writeString(newsdetaildatametadata.title);
        parcel.writeInt(newsdetaildatametadata.id);
        parcel.writeString(newsdetaildatametadata.author);
        parcel.writeString(newsdetaildatametadata.source);
        parcel.writeString(newsdetaildatametadata.imageUrl);
        parcel.writeInt(newsdetaildatametadata.viewCount);
        parcel.writeInt(newsdetaildatametadata.position);
        parcel.writeString(newsdetaildatametadata.subtitle);
        parcel.writeString(newsdetaildatametadata.category);
        parcel.writeInt(newsdetaildatametadata.publishedAt);
        parcel.writeInt(newsdetaildatametadata.likeCount);
    }

    private void writeItem(NewsDetailItem newsdetailitem, Parcel parcel, int i)
    {
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    public NewsDetailData getData()
    {
        return data;
    }



    /**
     * Delegates to the Parcel constructor, so all decoding stays in the wrapper class.
     */
    public static final class NewsDetailDataParcelCreator
        implements android.os.Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return createData(parcel);
        }

        public NewsDetailData$$Parcelable createData(Parcel parcel)
        {
            return new NewsDetailData$$Parcelable(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        public NewsDetailData$$Parcelable[] createArray(int i)
        {
            return new NewsDetailData$$Parcelable[i];
        }

    }

}
