/*
 * Wraps a DndFeed.Data on its own for passing through an Android Parcel, using the same byte
 * layout that DndFeed$$Parcelable uses for the data part of a feed. writeToParcel writes -1 for a
 * null Data, or 1 followed by the body through writeDndFeedData and writeImageUrl. The Parcel
 * constructor reads the body back through readDndFeedData and readImageUrl in the same order. Both
 * halves must stay in step field by field, because the parcel holds only values in sequence.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class DndFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.DndFeed.Data>
{

    /**
     * The wrapped card data, possibly null; null is written as a single -1.
     */
    private com.valvaro.newfeed.data.DndFeed.Data data$$0;
    public static final com.valvaro.newfeed.data.DndFeed$Data$$Parcelable.DndFeedDataParcelableCreator CREATOR = new DndFeedDataParcelableCreator();

    /**
     * Expects the leading marker written by writeToParcel: -1 yields a null Data, and any other
     * value is followed by the Data body.
     */
    public DndFeed$Data$$Parcelable(Parcel parcel)
    {
        boolean flag = false;
        if(parcel.readInt() != -1)
            flag = true;
        data$$0 = null;
        if(flag)
            data$$0 = readDndFeedData(parcel);
    }

    /**
     * Wraps existing card data for writing; the reference is stored as given.
     */
    public DndFeed$Data$$Parcelable(com.valvaro.newfeed.data.DndFeed.Data data)
    {
        data$$0 = data;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public com.valvaro.newfeed.data.DndFeed.Data getParcel()
    {
        return data$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(data$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeDndFeedData(data$$0, parcel, i);
        }
    }

    /**
     * Reads phoneNumber and message, then the cta array, the optional cardIcon, the serialized
     * banner, the callToActions array, id, cardSubtitle and cardTitle, matching writeDndFeedData
     * step for step.
     */
    private com.valvaro.newfeed.data.DndFeed.Data readDndFeedData(Parcel parcel)
    {
        com.valvaro.newfeed.data.DndFeed.Data data1 = new com.valvaro.newfeed.data.DndFeed.Data();
        data1.phoneNumber = parcel.readString();
        data1.message = parcel.readString();

        Feed.CallToAction2[] callToActions = null;
        // A negative count means the array was null, and 0 means it was empty; a count of 3 is
        // followed by three serialized CallToAction2 entries.
        int j = parcel.readInt();
        if(j < 0)
        {
            callToActions = null;
        } else
        {
            callToActions = new Feed.CallToAction2[j];
            for (int k = 0; k < j; k++) {
                callToActions[k] = (Feed.CallToAction2) parcel.readSerializable();
            }
        }
        data1.cta = callToActions;

        // Any value other than -1 means an ImageUrl body of six strings follows.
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
        // The banner is read back with Java deserialization, so its class has to be Serializable.
        data1.rbd = (Feed.Banner)parcel.readSerializable();

        Feed.CallToAction2[] ctas = null;
        int l = parcel.readInt();
        if(l < 0)
        {
            ctas = null;
        } else
        {
            ctas = new Feed.CallToAction2[l];
            for(int i1 = 0; i1 < l; i1++)
                ctas[i1] = (Feed.CallToAction2)parcel.readSerializable();

        }
        data1.callToActions = ctas;
        data1.id = parcel.readInt();
        data1.cardSubtitle = parcel.readString();
        data1.cardTitle = parcel.readString();
        return data1;
    }

    /**
     * The order xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi has to match writeImageUrl exactly, or
     * the URLs land in the wrong density fields.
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
     * Writes the arrays as a length plus serialized elements, or -1 for null, and the single
     * cardIcon as a -1/1 marker plus six strings.
     */
    private void writeDndFeedData(com.valvaro.newfeed.data.DndFeed.Data data1, Parcel parcel, int i)
    {
        parcel.writeString(data1.phoneNumber);
        parcel.writeString(data1.message);
        Feed.CallToAction2[] callToActions = data1.cta;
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


        Feed.ImageUrl url = data1.cardIcon;
        if(url == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeImageUrl(url, parcel, i);
        }
        parcel.writeSerializable(data1.rbd);
        // The second array is written the same way as cta so that readDndFeedData can use one
        // decoding pattern for both.
        Feed.CallToAction2[] doubleCall = data1.callToActions;
        if(doubleCall == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(doubleCall.length);
            Feed.CallToAction2[] doubleCall2 = data1.callToActions;
            int j = doubleCall2.length;
            Feed.CallToAction2 doubleCall3 = null;
            for(int k = 0; k < j; k++)
            {
                doubleCall3 = doubleCall2[k];
                parcel.writeSerializable(doubleCall3);
            }

        }
        parcel.writeInt(data1.id);
        parcel.writeString(data1.cardSubtitle);
        parcel.writeString(data1.cardTitle);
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
     * Parcel constructor, and newArray returns an array of null slots.
     */
    public static final class DndFeedDataParcelableCreator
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

        public DndFeed$Data$$Parcelable createParcelable(Parcel parcel)
        {
            return new DndFeed$Data$$Parcelable(parcel);
        }

        public DndFeed$Data$$Parcelable[] newParcelableArray(int i)
        {
            return new DndFeed$Data$$Parcelable[i];
        }
    }

}
