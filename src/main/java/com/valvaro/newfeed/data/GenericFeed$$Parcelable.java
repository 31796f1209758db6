/*
 * Moves a GenericFeed, whose data is a BannerFeed.Data, into and out of an Android Parcel, exposed
 * as a Parcelable wrapper for Parceler. writeToParcel descends through writeGenericFeed,
 * writeBannerFeedData and writeImageUrl, and the Parcel constructor mirrors that path through the
 * read helpers, so both sides must list fields in the same order. A null nested object is marked
 * by -1 and a present one by 1; an array carries its length or -1.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class GenericFeed$$Parcelable
    implements Parcelable, ParcelWrapper<GenericFeed>
{

    /**
     * The wrapped feed; null is encoded as a single -1.
     */
    private GenericFeed genericFeed;
    /**
     * Android finds this public static CREATOR field by name when unparcelling.
     */
    public static final GenericFeed$$Parcelable.GenericFeedParcelCreator CREATOR = new GenericFeed$$Parcelable.GenericFeedParcelCreator();

    public GenericFeed$$Parcelable(Parcel parcel$$0)
    {
        // Only an exact -1 marker yields null; any other int leads to a full read.
        this.genericFeed = ((parcel$$0 .readInt() == -1)?null:this.readGenericFeed(parcel$$0));
    }

    public GenericFeed$$Parcelable(GenericFeed genericFeed$$2)
    {
        // Stores the given reference for later writing, without copying it.
        this.genericFeed = genericFeed$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags$$0)
    {
        if (this.genericFeed == null) {
            // A null feed writes only -1; otherwise 1 is written and then the full field tree.
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            this.writeGenericFeed(this.genericFeed, parcel$$1, flags$$0);
        }
    }

    private GenericFeed readGenericFeed(Parcel parcel$$2)
    {
        // Rebuilds the feed field by field in writeGenericFeed's order: data, updatedTime,
        // preferenceId, cardType, systemTime.
        GenericFeed genericFeed$$1 = new GenericFeed();
        BannerFeed.Data bannerFeed$Data$$1 = ((parcel$$2 .readInt() == -1)?null:this.readBannerFeedData(parcel$$2));
        genericFeed$$1.data = bannerFeed$Data$$1;
        genericFeed$$1.updatedTime = parcel$$2 .readString();
        genericFeed$$1.preferenceId = parcel$$2 .readInt();
        genericFeed$$1.cardType = parcel$$2 .readInt();
        genericFeed$$1.systemTime = parcel$$2 .readLong();
        return genericFeed$$1;
    }

    private BannerFeed.Data readBannerFeedData(Parcel parcel$$3)
    {
        BannerFeed.Data data$$0 = new BannerFeed.Data();
        // deeplink is a plain string read before any marker, matching writeBannerFeedData, which
        // writes it first.
        data$$0.deeplink = parcel$$3 .readString();
        // imageUrls and cardIcon are separate optional ImageUrl blocks, each with its own marker,
        // so either can be null on its own.
        Feed.ImageUrl imageUrl$$1 = ((parcel$$3 .readInt() == -1)?null:this.readImageUrl(parcel$$3));
        data$$0.imageUrls = imageUrl$$1;
        data$$0.imageUrl = parcel$$3 .readString();
        data$$0.imgColor = parcel$$3 .readString();
        data$$0.imgBase = parcel$$3 .readString();
        Feed.CallToAction2[] callToAction2Array$$1;
        // A negative count restores a null array and zero an empty one; for a count of 3, three
        // Serializable entries are read and cast to CallToAction2.
        int int$$1 = parcel$$3 .readInt();
        if (int$$1 < 0) {
            callToAction2Array$$1 = null;
        } else {
            callToAction2Array$$1 = new Feed.CallToAction2[int$$1] ;
            for (int int$$0 = 0; (int$$0 < int$$1); int$$0 += 1) {
                callToAction2Array$$1 [int$$0] = ((Feed.CallToAction2) parcel$$3 .readSerializable());
            }
        }
        data$$0.cta = callToAction2Array$$1;
        Feed.ImageUrl imageUrl$$3 = ((parcel$$3 .readInt() == -1)?null:this.readImageUrl(parcel$$3));
        data$$0.cardIcon = imageUrl$$3;
        // rbd has no marker; Parcel's serializable encoding carries null itself.
        data$$0.rbd = ((Feed.Banner) parcel$$3 .readSerializable());
        Feed.CallToAction2[] callToAction2Array$$2;
        // A second, independent array, decoded like cta; the two reads must stay in this order to
        // land in the right fields.
        int int$$3 = parcel$$3 .readInt();
        if (int$$3 < 0) {
            callToAction2Array$$2 = null;
        } else {
            callToAction2Array$$2 = new Feed.CallToAction2[int$$3] ;
            for (int int$$2 = 0; (int$$2 < int$$3); int$$2 += 1) {
                callToAction2Array$$2 [int$$2] = ((Feed.CallToAction2) parcel$$3 .readSerializable());
            }
        }
        data$$0.callToActions = callToAction2Array$$2;
        data$$0.id = parcel$$3 .readInt();
        data$$0.cardSubtitle = parcel$$3 .readString();
        data$$0.cardTitle = parcel$$3 .readString();
        return data$$0;
    }

    private Feed.ImageUrl readImageUrl(Parcel parcel$$4)
    {
        // The six density strings follow writeImageUrl's fixed order, and changing only one side
        // would misassign every URL.
        Feed.ImageUrl imageUrl$$0 = new Feed.ImageUrl();
        imageUrl$$0.xxxhdpi = parcel$$4 .readString();
        imageUrl$$0.ldpi = parcel$$4 .readString();
        imageUrl$$0.mdpi = parcel$$4 .readString();
        imageUrl$$0.xxhdpi = parcel$$4 .readString();
        imageUrl$$0.hdpi = parcel$$4 .readString();
        imageUrl$$0.xhdpi = parcel$$4 .readString();
        return imageUrl$$0;
    }

    private void writeGenericFeed(GenericFeed genericFeed$$3, Parcel parcel$$5, int flags$$1)
    {
        // The data block comes first with its marker, and the scalar fields follow in the order
        // readGenericFeed expects.
        if (genericFeed$$3 .data == null) {
            parcel$$5 .writeInt(-1);
        } else {
            parcel$$5 .writeInt(1);
            this.writeBannerFeedData(genericFeed$$3 .data, parcel$$5, flags$$1);
        }
        parcel$$5 .writeString(genericFeed$$3 .updatedTime);
        parcel$$5 .writeInt(genericFeed$$3 .preferenceId);
        parcel$$5 .writeInt(genericFeed$$3 .cardType);
        parcel$$5 .writeLong(genericFeed$$3 .systemTime);
    }

    private void writeBannerFeedData(BannerFeed.Data data$$3, Parcel parcel$$6, int flags$$2)
    {
        // Writes fields in exactly the order readBannerFeedData consumes them, starting with
        // deeplink.
        parcel$$6 .writeString(data$$3 .deeplink);
        if (data$$3 .imageUrls == null) {
            parcel$$6 .writeInt(-1);
        } else {
            parcel$$6 .writeInt(1);
            this.writeImageUrl(data$$3 .imageUrls, parcel$$6, flags$$2);
        }
        parcel$$6 .writeString(data$$3 .imageUrl);
        parcel$$6 .writeString(data$$3 .imgColor);
        parcel$$6 .writeString(data$$3 .imgBase);
        if (data$$3 .cta == null) {
            parcel$$6 .writeInt(-1);
        } else {
            // The array length stands in for the presence marker, so the reader knows how many
            // serialized entries follow.
            parcel$$6 .writeInt(data$$3 .cta.length);
            for (Feed.CallToAction2 callToAction$$1 : data$$3 .cta) {
                parcel$$6 .writeSerializable(callToAction$$1);
            }
        }
        if (data$$3 .cardIcon == null) {
            parcel$$6 .writeInt(-1);
        } else {
            parcel$$6 .writeInt(1);
            this.writeImageUrl(data$$3 .cardIcon, parcel$$6, flags$$2);
        }
        // Written without a marker because writeSerializable encodes null itself.
        parcel$$6 .writeSerializable(data$$3 .rbd);
        if (data$$3 .callToActions == null) {
            parcel$$6 .writeInt(-1);
        } else {
            parcel$$6 .writeInt(data$$3 .callToActions.length);
            for (Feed.CallToAction2 callToAction$$0 : data$$3 .callToActions) {
                parcel$$6 .writeSerializable(callToAction$$0);
            }
        }
        parcel$$6 .writeInt(data$$3 .id);
        parcel$$6 .writeString(data$$3 .cardSubtitle);
        parcel$$6 .writeString(data$$3 .cardTitle);
    }

    private void writeImageUrl(Feed.ImageUrl imageUrl$$4, Parcel parcel$$7, int flags$$3)
    {
        parcel$$7 .writeString(imageUrl$$4 .xxxhdpi);
        parcel$$7 .writeString(imageUrl$$4 .ldpi);
        parcel$$7 .writeString(imageUrl$$4 .mdpi);
        parcel$$7 .writeString(imageUrl$$4 .xxhdpi);
        parcel$$7 .writeString(imageUrl$$4 .hdpi);
        parcel$$7 .writeString(imageUrl$$4 .xhdpi);
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no file descriptors are written.
        return  0;
    }

    @Override
    public GenericFeed getParcel()
    {
        // Returns the wrapped feed, which is null when a null feed was parcelled.
        return this.genericFeed;
    }

    /**
     * The object exposed as CREATOR; createFromParcel and newArray delegate to the named methods.
     */
    public static final class GenericFeedParcelCreator
        implements Parcelable.Creator<GenericFeed$$Parcelable>
    {


        public GenericFeed$$Parcelable[] newGenericFeedArray(int size)
        {
            return new GenericFeed$$Parcelable[size];
        }

        public GenericFeed$$Parcelable createGenericFeed(Parcel parcel$$8)
        {
            return new GenericFeed$$Parcelable(parcel$$8);
        }

        @Override
        public GenericFeed$$Parcelable createFromParcel(Parcel parcel$$9)
        {
            return createGenericFeed(parcel$$9);
        }

        @Override
        public GenericFeed$$Parcelable[] newArray(int int$$0)
        {
            // Returns an array of the requested size whose slots start as null.
            return newGenericFeedArray(int$$0);
        }

    }

}
