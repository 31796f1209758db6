/*
 * Lets an ExploreOffer travel through an Android Parcel. writeToParcel writes a presence marker,
 * -1 for null and 1 otherwise, and then the deep link, a marked image URL set and the two banner
 * strings. The Parcel constructor, reached through CREATOR, reads them back in the same order.
 * Only these four fields are written, so a subclass instance written here loses its extra fields.
 */
package com.zalreto.landing.explore.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class ExploreOffer$$Parcelable
    implements Parcelable, ParcelWrapper<ExploreOffer>
{

    /**
     * Android looks up this static field by name to rebuild the wrapper.
     */
    public static final ExploreOffer$$Parcelable.ExploreOfferCreator CREATOR = new ExploreOffer$$Parcelable.ExploreOfferCreator();
    private ExploreOffer exploreOffer$$0;

    public ExploreOffer$$Parcelable(Parcel parcel)
    {
        // -1 stands for a null offer; otherwise the fields follow.
        exploreOffer$$0 = parcel.readInt() != -1 ? readExploreOffer(parcel) : null;
    }

    public ExploreOffer$$Parcelable(ExploreOffer exploreoffer)
    {
        exploreOffer$$0 = exploreoffer;
    }

    private ExploreOffer readExploreOffer(Parcel parcel)
    {
        // Always builds a plain ExploreOffer, whatever type was wrapped when it was written.
        ExploreOffer exploreoffer = new ExploreOffer();
        exploreoffer.deeplink = parcel.readString();
        Feed.ImageUrl imageurl;
        // A -1 here means imageUrl was null and no density strings follow.
        if(parcel.readInt() == -1)
            imageurl = null;
        else
            imageurl = readImageUrl(parcel);
        exploreoffer.imageUrl = imageurl;
        exploreoffer.bannerName = parcel.readString();
        exploreoffer.bannerCategory = parcel.readString();
        return exploreoffer;
    }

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
     * Field order must match readExploreOffer exactly, since the parcel carries no field names.
     */
    private void writeExploreOffer(ExploreOffer exploreoffer, Parcel parcel, int i)
    {
        parcel.writeString(exploreoffer.deeplink);
        if(exploreoffer.imageUrl == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeImageUrl(exploreoffer.imageUrl, parcel, i);
        }
        parcel.writeString(exploreoffer.bannerName);
        parcel.writeString(exploreoffer.bannerCategory);
    }

    /**
     * Six density strings in the same order readImageUrl expects.
     */
    private void writeImageUrl(Feed.ImageUrl imageurl, Parcel parcel, int i)
    {
        parcel.writeString(imageurl.xxxhdpi);
        parcel.writeString(imageurl.ldpi);
        parcel.writeString(imageurl.mdpi);
        parcel.writeString(imageurl.xxhdpi);
        parcel.writeString(imageurl.hdpi);
        parcel.writeString(imageurl.xhdpi);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public ExploreOffer getParcel()
    {
        return exploreOffer$$0;
    }

    /**
     * For null only -1 is written, which lets the reader skip readExploreOffer.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(exploreOffer$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeExploreOffer(exploreOffer$$0, parcel, i);
        }
    }


    /**
     * Raw Creator whose untyped methods forward to typed helpers.
     */
    public static final class ExploreOfferCreator
        implements android.os.Parcelable.Creator
    {

        public ExploreOffer$$Parcelable createParcelable(Parcel parcel)
        {
            return new ExploreOffer$$Parcelable(parcel);
        }

        public ExploreOffer$$Parcelable[] newParcelableArray(int i)
        {
            return new ExploreOffer$$Parcelable[i];
        }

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
    }

}
