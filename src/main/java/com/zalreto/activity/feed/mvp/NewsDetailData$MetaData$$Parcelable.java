/*
 * Parcels a lone NewsDetailData.MetaData for the Parceler library and Android. It writes a -1 flag
 * for a null object, or 1 followed by eleven fields in fixed order. The reading constructor
 * consumes the flag and the fields in that same order, and the static CREATOR lets the platform
 * rebuild the wrapper. The field layout equals the metadata segment written by
 * NewsDetailData$$Parcelable, so both copies must change together.
 */
package com.zalreto.activity.feed.mvp;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NewsDetailData$MetaData$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private NewsDetailData.MetaData data;
    /**
     * The platform looks this field up by name when unparcelling.
     */
    public static final MetaDataParcelCreator CREATOR = new MetaDataParcelCreator();

    @Override
    public Object getParcel()
    {
        return data;
    }

    public NewsDetailData$MetaData$$Parcelable(Parcel parcel)
    {
        // Only -1 means null. The flag must be read before the fields, or every field would be
        // shifted by one value.
        int i = parcel.readInt();
        data = null;
        if (i != -1)
            data = readMetaData(parcel);
    }

    public NewsDetailData$MetaData$$Parcelable(NewsDetailData.MetaData newsdetaildatametadata)
    {
        data = newsdetaildatametadata;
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
            writeMetaData(data, parcel, i);
            return;
        }
    }

    private NewsDetailData.MetaData readMetaData(Parcel parcel)
    {
        // Strings and ints follow one fixed sequence, and Parcel stores no field names. Swapping
        // two lines here without the same swap in writeMetaData silently misreads every later
        // value.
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

    @Override
    public int describeContents()
    {
        return 0;
    }

    public NewsDetailData.MetaData getData()
    {
        return data;
    }



    public static final class MetaDataParcelCreator
        implements android.os.Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return createData(parcel);
        }

        /**
         * Called by createFromParcel. It returns the typed wrapper, whose getData yields the
         * metadata or null.
         */
        public NewsDetailData$MetaData$$Parcelable createData(Parcel parcel)
        {
            return new NewsDetailData$MetaData$$Parcelable(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        public NewsDetailData$MetaData$$Parcelable[] createArray(int i)
        {
            return new NewsDetailData$MetaData$$Parcelable[i];
        }

    }

}
