/*
 * Wraps a DndFeed so it can travel through an Android Parcel, writing and reading its fields in
 * one fixed order. writeToParcel puts a marker int (-1 for null, 1 otherwise) before the feed.
 * writeDndFeed and writeDndFeedData then stream the nested Data, its two CallToAction2 arrays, the
 * optional ImageUrl and the Banner. The Parcel constructor mirrors this through readDndFeed,
 * readDndFeedData and readImageUrl. A Parcel carries no field names, so each write step needs a
 * matching read at the same position or every later field shifts.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class DndFeed$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.DndFeed>
{

    /**
     * The wrapped feed, possibly null; a null feed is encoded as a lone -1.
     */
    private com.valvaro.newfeed.data.DndFeed dndFeed$$0;
    public static final com.valvaro.newfeed.data.DndFeed$$Parcelable.DndFeedParcelableCreator CREATOR = new DndFeedParcelableCreator();

    /**
     * Rebuilds the feed from a parcel produced by writeToParcel: a leading -1 leaves the field
     * null, and any other value means a feed body follows.
     */
    public DndFeed$$Parcelable(Parcel parcel)
    {
        int i = parcel.readInt();
        boolean flag = false;
        if(i != -1)
            flag = true;
        dndFeed$$0 = null;
        if(flag)
            dndFeed$$0 = readDndFeed(parcel);
    }

    /**
     * Wraps an existing feed for writing; the reference is stored as given.
     */
    public DndFeed$$Parcelable(com.valvaro.newfeed.data.DndFeed dndfeed)
    {
        dndFeed$$0 = dndfeed;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public com.valvaro.newfeed.data.DndFeed getParcel()
    {
        return dndFeed$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(dndFeed$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeDndFeed(dndFeed$$0, parcel, i);
        }
    }

    /**
     * Reads fields in exactly the order writeDndFeed wrote them: the Data marker and body, then
     * updatedTime, preferenceId, cardType and systemTime, which DndFeed inherits from Feed.
     */
    private com.valvaro.newfeed.data.DndFeed readDndFeed(Parcel parcel)
    {
        com.valvaro.newfeed.data.DndFeed dndfeed = new com.valvaro.newfeed.data.DndFeed();

        boolean flag = false;
        if(parcel.readInt() != -1)
            flag = true;
        dndfeed.data = null;
        if(flag)
            dndfeed.data = readDndFeedData(parcel);
        dndfeed.updatedTime = parcel.readString();
        dndfeed.preferenceId = parcel.readInt();
        dndfeed.cardType = parcel.readInt();
        dndfeed.systemTime = parcel.readLong();
        return dndfeed;
    }

    private com.valvaro.newfeed.data.DndFeed.Data readDndFeedData(Parcel parcel)
    {
        com.valvaro.newfeed.data.DndFeed.Data data1 = new com.valvaro.newfeed.data.DndFeed.Data();
        data1.phoneNumber = parcel.readString();
        data1.message = parcel.readString();

        Feed.CallToAction2[] cta = null;
        // A negative count stands for a null array and 0 for an empty one, so the two stay
        // distinct; for example, a count of 2 is followed by two serialized CallToAction2 objects.
        int j = parcel.readInt();
        if(j < 0)
        {
            cta = null;
        } else
        {
            cta = new Feed.CallToAction2[j];
            for (int k = 0; k < j; k++) {
                cta[k] = (Feed.CallToAction2) parcel.readSerializable();
            }
        }
        data1.cta = cta;

        boolean flag = false;
        if(parcel.readInt() != -1)
            flag = true;

        Feed.ImageUrl imageUrl = null;
        if(flag)
        {
            imageUrl = readImageUrl(parcel);
        } else
        {
            imageUrl = null;
        }
        data1.cardIcon = imageUrl;
        // The banner goes through Java serialization instead of field-by-field writes, so
        // Feed.Banner has to be Serializable.
        data1.rbd = (Feed.Banner)parcel.readSerializable();

        Feed.CallToAction2[] callToActions = null;
        int l = parcel.readInt();
        if(l < 0)
        {
            callToActions = null;
        } else
        {
            callToActions = new Feed.CallToAction2[l];
            for(int i1 = 0; i1 < l; i1++)
                callToActions[i1] = (Feed.CallToAction2)parcel.readSerializable();

        }
        data1.callToActions = callToActions;
        data1.id = parcel.readInt();
        data1.cardSubtitle = parcel.readString();
        data1.cardTitle = parcel.readString();
        return data1;
    }

    /**
     * Reads the six density URLs in the order writeImageUrl writes them, which is not smallest to
     * largest; changing either side alone swaps URLs between densities.
     */
    private Feed.ImageUrl readImageUrl(Parcel parcel)
    {
        Feed.ImageUrl imageurl = new Feed.ImageUrl();
        imageurl.xxxhdpi = parcel.readString();
        imageurl.ldpi = parcel.readString();
        imageurl.mdpi = parcel.readString();
        imageurl.xxhdpi = parcel.readString();
        imageurl.hdpi = parcel.readString();
        imageurl.xhdpi = parcel.readString();
        return imageurl;
    }

    /**
     * Writes -1 for a null Data, or 1 followed by its body, then the four inherited scalar fields;
     * readDndFeed depends on this exact order.
     */
    private void writeDndFeed(com.valvaro.newfeed.data.DndFeed dndfeed, Parcel parcel, int i)
    {
        com.valvaro.newfeed.data.DndFeed.Data data = dndfeed.data;
        if(data == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeDndFeedData(data, parcel, i);
        }
        parcel.writeString(dndfeed.updatedTime);
        parcel.writeInt(dndfeed.preferenceId);
        parcel.writeInt(dndfeed.cardType);
        parcel.writeLong(dndfeed.systemTime);
    }

    /**
     * Each CallToAction2 array is written as its length followed by one serialized element per
     * slot, or as -1 when the array is null; cardIcon is a single object, so it uses the -1/1
     * marker instead.
     */
    private void writeDndFeedData(com.valvaro.newfeed.data.DndFeed.Data data, Parcel parcel, int i)
    {
        parcel.writeString(data.phoneNumber);
        parcel.writeString(data.message);
        Feed.CallToAction2[] cta = data.cta;
        if(cta == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(cta.length);
            Feed.CallToAction2 action2 = null;
            for (int j=0; j< cta.length; j++) {
                action2 = cta[j];
                parcel.writeSerializable(action2);
            }

        }

        Feed.ImageUrl imageUrl = data.cardIcon;
        if(imageUrl == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeImageUrl(imageUrl, parcel, i);
        }

        parcel.writeSerializable(data.rbd);
        Feed.CallToAction2[] callToActions = data.callToActions;
        if(callToActions == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(callToActions.length);
            int j = callToActions.length;
            Feed.CallToAction2 action2 = null;
            for(int k = 0; k < j; k++)
            {
                action2 = callToActions[k];
                parcel.writeSerializable(action2);
            }

        }
        parcel.writeInt(data.id);
        parcel.writeString(data.cardSubtitle);
        parcel.writeString(data.cardTitle);
    }

    private void writeImageUrl(Feed.ImageUrl imageUrl, Parcel parcel, int i)
    {
        parcel.writeString(imageUrl.xxxhdpi);
        parcel.writeString(imageUrl.ldpi);
        parcel.writeString(imageUrl.mdpi);
        parcel.writeString(imageUrl.xxhdpi);
        parcel.writeString(imageUrl.hdpi);
        parcel.writeString(imageUrl.xhdpi);
    }

    /**
     * Android finds this creator through the CREATOR field; createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final class DndFeedParcelableCreator
            implements Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return createParcelable(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newParcelableArray(i);
        }

        public DndFeed$$Parcelable createParcelable(Parcel parcel)
        {
            return new DndFeed$$Parcelable(parcel);
        }

        public DndFeed$$Parcelable[] newParcelableArray(int i)
        {
            return new DndFeed$$Parcelable[i];
        }
    }

}
