/*
 * Wraps a ReferralCardFeed so it can travel in an Android Parcel and be rebuilt on the other side.
 * writeToParcel writes a 1 or -1 presence marker, then the feed's Data, then updatedTime,
 * preferenceId, cardType and systemTime. The parcel constructor, reached through CREATOR, reads
 * the same sequence back in the same order. Nested objects follow one pattern: a marker before
 * each nullable ImageUrl, a length or -1 before each CallToAction2 array, and Java serialization
 * for array elements and rbd. getParcel hands back the rebuilt feed.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

@SuppressWarnings({ "unchecked", "all" })
public class ReferralCardFeed$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.ReferralCardFeed>
{

    // The wrapped feed; null when constructed with null or when the parcel's leading marker was
    // -1.
    private com.valvaro.newfeed.data.ReferralCardFeed referralCardFeed;

    // Android looks up this static field by the name CREATOR to rebuild instances from a parcel.
    public final static ReferralCardFeed$$Parcelable.ParcelCreator CREATOR = new ParcelCreator();

    public ReferralCardFeed$$Parcelable(android.os.Parcel parcel) {
        // Consumes the presence marker first; any value other than -1 means a full feed follows,
        // so a 0 is treated the same as 1.
        this.referralCardFeed = ((parcel .readInt() == -1)?null:readcom_valvaro_newfeed_data_ReferralCardFeed(parcel));
    }

    public ReferralCardFeed$$Parcelable(com.valvaro.newfeed.data.ReferralCardFeed feed) {
        this.referralCardFeed = feed;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // The marker lets a null feed round-trip: only -1 is written and the reader stops there.
        if (referralCardFeed == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_newfeed_data_ReferralCardFeed(referralCardFeed, parcel, flags);
        }
    }

    // Reads data first, then updatedTime, preferenceId, cardType and systemTime; this order must
    // mirror writecom_valvaro_newfeed_data_ReferralCardFeed or every later field is misread.
    private com.valvaro.newfeed.data.ReferralCardFeed readcom_valvaro_newfeed_data_ReferralCardFeed(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.ReferralCardFeed feed;
        feed = new com.valvaro.newfeed.data.ReferralCardFeed();
        // The nested Data has its own marker, so a null data writes and reads just one int before
        // updatedTime.
        com.valvaro.newfeed.data.ReferralCardFeed.Data data = ((parcel .readInt() == -1)?null:readcom_valvaro_newfeed_data_ReferralCardFeed_Data(parcel));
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

    // Mirrors writecom_valvaro_newfeed_data_ReferralCardFeed_Data step for step; arrays use their
    // length as the marker, so a length of 0 gives back an empty array rather than null.
    private com.valvaro.newfeed.data.ReferralCardFeed.Data readcom_valvaro_newfeed_data_ReferralCardFeed_Data(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.ReferralCardFeed.Data data;
        data = new com.valvaro.newfeed.data.ReferralCardFeed.Data();
        Feed.ImageUrl imageUrl = ((parcel .readInt() == -1)?null:readcom_valvaro_newfeed_data_Feed_ImageUrl(parcel));
        data .imageUrl = imageUrl;
        java.lang.String deeplink = parcel .readString();
        data .deeplink = deeplink;
        Feed.CallToAction2[] cta;
        int ctaLength = parcel .readInt();
        // Any negative length, not only -1, is read as a null array.
        if (ctaLength < 0) {
            cta = null;
        } else {
            cta = new Feed.CallToAction2 [ctaLength] ;
            for (int index = 0; index < ctaLength; index ++) {
                // Each element comes back through Java serialization, so CallToAction2 must be
                // serializable for the round trip to work.
                cta [index] = ((Feed.CallToAction2) parcel .readSerializable());
            }
        }
        data .cta = cta;
        Feed.ImageUrl cardIcon = ((parcel .readInt() == -1)?null:readcom_valvaro_newfeed_data_Feed_ImageUrl(parcel));
        data .cardIcon = cardIcon;
        // rbd has no marker of its own; its null handling is left to Parcel's serializable read.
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

    // Reads the six density strings in the writer's fixed order, xxxhdpi first and xhdpi last;
    // because all are strings, swapping two here would silently exchange those URLs.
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

    // Writes the layout the reader expects: for example, a feed with data null and systemTime 5
    // becomes -1, updatedTime, preferenceId, cardType, then the long 5.
    private void writecom_valvaro_newfeed_data_ReferralCardFeed(com.valvaro.newfeed.data.ReferralCardFeed feed, android.os.Parcel parcel, int flags) {
        if (feed .data == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_newfeed_data_ReferralCardFeed_Data(feed .data, parcel, flags);
        }
        parcel .writeString(feed .updatedTime);
        parcel .writeInt(feed .preferenceId);
        parcel .writeInt(feed .cardType);
        parcel .writeLong(feed .systemTime);
    }

    private void writecom_valvaro_newfeed_data_ReferralCardFeed_Data(com.valvaro.newfeed.data.ReferralCardFeed.Data data, android.os.Parcel parcel, int flags) {
        if (data .imageUrl == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_newfeed_data_Feed_ImageUrl(data .imageUrl, parcel, flags);
        }
        parcel .writeString(data .deeplink);
        if (data .cta == null) {
            parcel .writeInt(-1);
        } else {
            // For a cta of two actions this writes 2 and then two serialized elements; the reader
            // allocates an array of that length before reading them.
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
        // 0 because no file descriptors are written.
        return  0;
    }

    @Override
    public com.valvaro.newfeed.data.ReferralCardFeed getParcel() {
        // Returns the feed exactly as read or passed in, which may be null.
        return referralCardFeed;
    }

    // Creator registered through CREATOR; createFromParcel delegates to the parcel constructor,
    // and newArray only allocates an empty array of the requested size.
    public static final class ParcelCreator
        implements Parcelable.Creator<ReferralCardFeed$$Parcelable>
    {


        @Override
        public ReferralCardFeed$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ReferralCardFeed$$Parcelable(parcel);
        }

        @Override
        public ReferralCardFeed$$Parcelable[] newArray(int size) {
            return new ReferralCardFeed$$Parcelable[size] ;
        }

    }

}
