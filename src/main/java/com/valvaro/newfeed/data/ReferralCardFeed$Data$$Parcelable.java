/*
 * Wraps a bare ReferralCardFeed.Data, without its enclosing feed, for transport in an Android
 * Parcel. The stream starts with a presence marker, 1 or -1, followed by the Data fields in the
 * order imageUrl, deeplink, cta, cardIcon, rbd, callToActions, id, cardSubtitle, cardTitle. The
 * parcel constructor, reached through CREATOR, reads back in that same order. After the marker,
 * the layout matches what ReferralCardFeed$$Parcelable writes for a feed's data, since both
 * classes use identical Data and ImageUrl routines.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

@SuppressWarnings({ "unchecked", "all" })
public class ReferralCardFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.ReferralCardFeed.Data>
{

    // Holds the wrapped Data; null after reading a -1 marker or when null was passed in.
    private com.valvaro.newfeed.data.ReferralCardFeed.Data data;

    // Static creator that Android finds by the field name CREATOR when unparcelling.
    public final static ReferralCardFeed$Data$$Parcelable.ParcelCreator CREATOR = new ParcelCreator();

    public ReferralCardFeed$Data$$Parcelable(android.os.Parcel parcel) {
        // The leading int must be consumed before any field is read; only -1 yields null.
        this.data = ((parcel .readInt() == -1)?null:readcom_valvaro_newfeed_data_ReferralCardFeed_Data(parcel));
    }

    public ReferralCardFeed$Data$$Parcelable(com.valvaro.newfeed.data.ReferralCardFeed.Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A null Data becomes a single -1 so the reader can skip every field.
        if (data == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writecom_valvaro_newfeed_data_ReferralCardFeed_Data(data, parcel, flags);
        }
    }

    // The read order must stay in step with writecom_valvaro_newfeed_data_ReferralCardFeed_Data
    // below.
    private com.valvaro.newfeed.data.ReferralCardFeed.Data readcom_valvaro_newfeed_data_ReferralCardFeed_Data(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.ReferralCardFeed.Data data;
        data = new com.valvaro.newfeed.data.ReferralCardFeed.Data();
        // Each ImageUrl is preceded by its own marker; when imageUrl is null, only that int is
        // read and deeplink follows directly.
        Feed.ImageUrl imageUrl = ((parcel .readInt() == -1)?null:readcom_valvaro_newfeed_data_Feed_ImageUrl(parcel));
        data .imageUrl = imageUrl;
        java.lang.String deeplink = parcel .readString();
        data .deeplink = deeplink;
        Feed.CallToAction2[] cta;
        int ctaLength = parcel .readInt();
        // The int read here is the array length written by the writer, or -1 for null; a length of
        // 0 produces an empty array.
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
        // rbd is read with no marker before it, matching the bare writeSerializable on the writing
        // side.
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

    // Reads six strings in the writer's fixed density order; since all share one type, a reorder
    // would not fail but would swap URLs between densities.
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

    // Example: data with imageUrl set, cta null and callToActions of one action writes 1, the six
    // ImageUrl strings, deeplink, -1, the cardIcon marker and strings, rbd, 1, one serialized
    // action, then id, cardSubtitle and cardTitle.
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
        // No file descriptors are written, so the contents flag is 0.
        return  0;
    }

    @Override
    public com.valvaro.newfeed.data.ReferralCardFeed.Data getParcel() {
        // Returns the Data as read or given; callers must allow for null.
        return data;
    }

    // createFromParcel runs the parcel constructor; newArray returns an array of nulls of the
    // given size.
    public static final class ParcelCreator
        implements Parcelable.Creator<ReferralCardFeed$Data$$Parcelable>
    {


        @Override
        public ReferralCardFeed$Data$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ReferralCardFeed$Data$$Parcelable(parcel);
        }

        @Override
        public ReferralCardFeed$Data$$Parcelable[] newArray(int size) {
            return new ReferralCardFeed$Data$$Parcelable[size] ;
        }

    }

}
