/*
 * Wraps a ReferralFeed for transport in an Android Parcel, writing its BannerFeed.Data payload
 * followed by updatedTime, preferenceId, cardType and systemTime. writeToParcel puts a 1 or -1
 * presence marker before everything, and the parcel constructor, reached through CREATOR, reads
 * the same sequence back. Inside Data, deeplink comes first, then the imageUrls ImageUrl behind
 * its own marker, then the plain strings imageUrl, imgColor and imgBase, and then the card fields
 * cta, cardIcon, rbd, callToActions, id, cardSubtitle and cardTitle. Each read routine must
 * consume exactly what its matching write routine emits, in the same order.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

@SuppressWarnings({ "unchecked", "all" })
public class ReferralFeed$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.ReferralFeed>
{

    // The wrapped feed, or null after a -1 marker or a null argument.
    private com.valvaro.newfeed.data.ReferralFeed referralFeed;

    // Android resolves this static field by the name CREATOR to unparcel the wrapper.
    public final static ReferralFeed$$Parcelable.ParcelCreator CREATOR = new ParcelCreator();

    public ReferralFeed$$Parcelable(android.os.Parcel parcel) {
        // Reads the presence marker; anything other than -1 means a feed body follows.
        this.referralFeed = ((parcel .readInt() == -1)?null:readcom_valvaro_newfeed_data_ReferralFeed(parcel));
    }

    public ReferralFeed$$Parcelable(com.valvaro.newfeed.data.ReferralFeed feed) {
        this.referralFeed = feed;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Writing only -1 lets a null feed round-trip without any field data.
        if (referralFeed == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_newfeed_data_ReferralFeed(referralFeed, parcel, flags);
        }
    }

    private com.valvaro.newfeed.data.ReferralFeed readcom_valvaro_newfeed_data_ReferralFeed(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.ReferralFeed feed;
        feed = new com.valvaro.newfeed.data.ReferralFeed();
        // The data field holds a BannerFeed.Data, so it is read with the BannerFeed layout,
        // guarded by its own marker.
        com.valvaro.newfeed.data.BannerFeed.Data data = ((parcel .readInt() == -1)?null:readcom_valvaro_newfeed_data_BannerFeed_Data(parcel));
        feed .data = data;
        java.lang.String updatedTime = parcel .readString();
        feed .updatedTime = updatedTime;
        int preferenceId = parcel .readInt();
        feed .preferenceId = preferenceId;
        int cardType = parcel .readInt();
        feed .cardType = cardType;
        long systemTime = parcel .readLong();
        feed .systemTime = systemTime;
        return feed;
    }

    // Unlike ReferralCardFeed's Data, deeplink is read here before any marker, followed by the
    // imageUrls marker; keeping this order matched to the writer keeps the later ints aligned.
    private com.valvaro.newfeed.data.BannerFeed.Data readcom_valvaro_newfeed_data_BannerFeed_Data(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.BannerFeed.Data data;
        data = new com.valvaro.newfeed.data.BannerFeed.Data();
        java.lang.String deeplink = parcel .readString();
        data .deeplink = deeplink;
        Feed.ImageUrl imageUrls = ((parcel .readInt() == -1)?null:readcom_valvaro_newfeed_data_Feed_ImageUrl(parcel));
        data .imageUrls = imageUrls;
        // imageUrl here is a single string, separate from the imageUrls object read just above.
        java.lang.String imageUrl = parcel .readString();
        data .imageUrl = imageUrl;
        java.lang.String imgColor = parcel .readString();
        data .imgColor = imgColor;
        java.lang.String imgBase = parcel .readString();
        data .imgBase = imgBase;
        Feed.CallToAction2[] cta;
        int ctaLength = parcel .readInt();
        // A negative length, including the -1 written for null, gives a null array; 0 gives an
        // empty one.
        if (ctaLength < 0) {
            cta = null;
        } else {
            cta = new Feed.CallToAction2 [ctaLength] ;
            for (int index = 0; index < ctaLength; index ++) {
                cta [index] = ((Feed.CallToAction2) parcel .readSerializable());
            }
        }
        data .cta = cta;
        Feed.ImageUrl cardIcon = ((parcel .readInt() == -1)?null:readcom_valvaro_newfeed_data_Feed_ImageUrl(parcel));
        data .cardIcon = cardIcon;
        // rbd carries no marker; it goes through Parcel's serializable read directly.
        Feed.Banner rbd = ((Feed.Banner) parcel .readSerializable());
        data .rbd = rbd;
        Feed.CallToAction2[] callToActions;
        int callToActionsLength = parcel .readInt();
        if (callToActionsLength < 0) {
            callToActions = null;
        } else {
            callToActions = new Feed.CallToAction2 [callToActionsLength] ;
            for (int index = 0; index < callToActionsLength; index ++) {
                callToActions [index] = ((Feed.CallToAction2) parcel .readSerializable());
            }
        }
        data .callToActions = callToActions;
        int id = parcel .readInt();
        data .id = id;
        java.lang.String cardSubtitle = parcel .readString();
        data .cardSubtitle = cardSubtitle;
        java.lang.String cardTitle = parcel .readString();
        data .cardTitle = cardTitle;
        return data;
    }

    // Reads six density strings in the writer's fixed order; a mismatch would not throw but would
    // swap URLs between densities.
    private Feed.ImageUrl readcom_valvaro_newfeed_data_Feed_ImageUrl(android.os.Parcel parcel) {
        Feed.ImageUrl imageUrl;
        imageUrl = new Feed.ImageUrl();
        java.lang.String xxxhdpi = parcel .readString();
        imageUrl .xxxhdpi = xxxhdpi;
        java.lang.String ldpi = parcel .readString();
        imageUrl .ldpi = ldpi;
        java.lang.String mdpi = parcel .readString();
        imageUrl .mdpi = mdpi;
        java.lang.String xxhdpi = parcel .readString();
        imageUrl .xxhdpi = xxhdpi;
        java.lang.String hdpi = parcel .readString();
        imageUrl .hdpi = hdpi;
        java.lang.String xhdpi = parcel .readString();
        imageUrl .xhdpi = xhdpi;
        return imageUrl;
    }

    // Example: a feed with null data, preferenceId 3 and cardType 7 writes -1, updatedTime, 3, 7
    // and systemTime, which the reader takes back in that order.
    private void writecom_valvaro_newfeed_data_ReferralFeed(com.valvaro.newfeed.data.ReferralFeed feed, android.os.Parcel parcel, int flags) {
        if (feed .data == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_newfeed_data_BannerFeed_Data(feed .data, parcel, flags);
        }
        parcel .writeString(feed .updatedTime);
        parcel .writeInt(feed .preferenceId);
        parcel .writeInt(feed .cardType);
        parcel .writeLong(feed .systemTime);
    }

    // The write order here must match readcom_valvaro_newfeed_data_BannerFeed_Data field for field.
    private void writecom_valvaro_newfeed_data_BannerFeed_Data(com.valvaro.newfeed.data.BannerFeed.Data data, android.os.Parcel parcel, int flags) {
        parcel .writeString(data .deeplink);
        if (data .imageUrls == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_newfeed_data_Feed_ImageUrl(data .imageUrls, parcel, flags);
        }
        parcel .writeString(data .imageUrl);
        parcel .writeString(data .imgColor);
        parcel .writeString(data .imgBase);
        if (data .cta == null) {
            parcel .writeInt(-1);
        } else {
            // The length doubles as the null marker: a cta of three actions writes 3 followed by
            // three serialized elements.
            parcel .writeInt(data .cta.length);
            for (Feed.CallToAction2 action : data .cta) {
                parcel .writeSerializable(action);
            }
        }
        if (data .cardIcon == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_newfeed_data_Feed_ImageUrl(data .cardIcon, parcel, flags);
        }
        parcel .writeSerializable(data .rbd);
        if (data .callToActions == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(data .callToActions.length);
            for (Feed.CallToAction2 action : data .callToActions) {
                parcel .writeSerializable(action);
            }
        }
        // id, cardSubtitle and cardTitle close the Data block; the feed-level fields follow them
        // in the stream.
        parcel .writeInt(data .id);
        parcel .writeString(data .cardSubtitle);
        parcel .writeString(data .cardTitle);
    }

    private void writecom_valvaro_newfeed_data_Feed_ImageUrl(Feed.ImageUrl imageUrl, android.os.Parcel parcel, int flags) {
        parcel .writeString(imageUrl .xxxhdpi);
        parcel .writeString(imageUrl .ldpi);
        parcel .writeString(imageUrl .mdpi);
        parcel .writeString(imageUrl .xxhdpi);
        parcel .writeString(imageUrl .hdpi);
        parcel .writeString(imageUrl .xhdpi);
    }

    @Override
    public int describeContents() {
        // 0 because the wrapper writes no file descriptors.
        return  0;
    }

    @Override
    public com.valvaro.newfeed.data.ReferralFeed getParcel() {
        // Returns the feed as read or passed in; may be null.
        return referralFeed;
    }

    // createFromParcel calls the parcel constructor; newArray only allocates a null-filled array.
    public static final class ParcelCreator
        implements Parcelable.Creator<ReferralFeed$$Parcelable>
    {


        @Override
        public ReferralFeed$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ReferralFeed$$Parcelable(parcel);
        }

        @Override
        public ReferralFeed$$Parcelable[] newArray(int size) {
            return new ReferralFeed$$Parcelable[size] ;
        }

    }

}
