/*
 * Moves a PostSubscriptionData object through an Android Parcel: first the benefits list, then the
 * optional Cta and Header, then the benefitHeader string. The Parcel constructor reads a leading
 * presence marker and hands off to readPostSubscriptionData. That method calls readBenefit for
 * each entry, and readPostSubscriptionDataCta and readPostSubscriptionDataHeader for the nested
 * objects. writeToParcel follows the same order through the matching write methods. Each nested
 * object is preceded by -1 when null or 1 when present, and reads must consume values in exactly
 * the write order. A field change therefore has to be made on both sides here and in the Cta and
 * Header wrappers, which use the same layouts.
 */
package com.valvaro.subscription.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PostSubscriptionData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.subscription.models.PostSubscriptionData>
{

    private com.valvaro.subscription.models.PostSubscriptionData postSubscriptionData$$0;

    /**
     * Android looks up this public static field by name to rebuild the wrapper from a parcel, so
     * its name and modifiers must stay.
     */
    @SuppressWarnings("unused")
    public static final com.valvaro.subscription.models.PostSubscriptionData$$Parcelable.PostSubscriptionDataParcelableCreator CREATOR = new com.valvaro.subscription.models.PostSubscriptionData$$Parcelable.PostSubscriptionDataParcelableCreator();

    public PostSubscriptionData$$Parcelable(Parcel parcel$$0) {
        // Only -1 yields a null model; any other marker value leads to a full read.
        postSubscriptionData$$0 = ((parcel$$0 .readInt() == -1) ?null:readPostSubscriptionData(parcel$$0));
    }

    public PostSubscriptionData$$Parcelable(com.valvaro.subscription.models.PostSubscriptionData postSubscriptionData$$2) {
        postSubscriptionData$$0 = postSubscriptionData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        if (postSubscriptionData$$0 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writePostSubscriptionData(postSubscriptionData$$0, parcel$$1, flags);
        }
    }

    private com.valvaro.subscription.models.PostSubscriptionData readPostSubscriptionData(Parcel parcel$$2) {
        com.valvaro.subscription.models.PostSubscriptionData postSubscriptionData$$1;
        postSubscriptionData$$1 = new com.valvaro.subscription.models.PostSubscriptionData();
        java.util.List<com.valvaro.subscription.models.Benefit> list$$0;
        int int$$0 = parcel$$2 .readInt();
        // A negative count restores a null benefits list, while a count of 0 yields an empty
        // ArrayList, keeping null and empty apart.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList<com.valvaro.subscription.models.Benefit>();
            for (int int$$1 = 0; (int$$1 <int$$0); int$$1 ++) {
                Benefit Benefit$$0;
                // Per-entry markers keep null benefits in their positions. For example, a list [b,
                // null] is written as 2, 1, b's four strings, -1, and reads back with two entries.
                if (parcel$$2 .readInt() == -1) {
                    Benefit$$0 = null;
                } else {
                    Benefit$$0 = readBenefit(parcel$$2);
                }
                list$$0 .add(Benefit$$0);
            }
        }
        postSubscriptionData$$1 .benefits = list$$0;
        // Cta and Header are read after the list, each only when its marker is not -1; reading
        // strings without checking the marker would shift every later value by one int.
        postSubscriptionData$$1 .cta = ((parcel$$2 .readInt() == -1) ?null:readPostSubscriptionDataCta(parcel$$2));
        postSubscriptionData$$1 .header = ((parcel$$2 .readInt() == -1) ?null:readPostSubscriptionDataHeader(parcel$$2));
        // benefitHeader is the last value, matching its position at the end of
        // writePostSubscriptionData.
        postSubscriptionData$$1 .benefitHeader = parcel$$2 .readString();
        return postSubscriptionData$$1;
    }

    private com.valvaro.subscription.models.Benefit readBenefit(Parcel parcel$$8) {
        com.valvaro.subscription.models.Benefit benefit$$0;
        benefit$$0 = new com.valvaro.subscription.models.Benefit();
        // The four Benefit strings are read in the order writeBenefit writes them: thumbnail,
        // subTitle, deeplink, title.
        benefit$$0 .thumbnail = parcel$$8 .readString();
        benefit$$0 .subTitle = parcel$$8 .readString();
        benefit$$0 .deeplink = parcel$$8 .readString();
        benefit$$0 .title = parcel$$8 .readString();
        return benefit$$0;
    }

    private com.valvaro.subscription.models.PostSubscriptionData.Cta readPostSubscriptionDataCta(Parcel parcel$$9) {
        com.valvaro.subscription.models.PostSubscriptionData.Cta cta$$0;
        cta$$0 = new com.valvaro.subscription.models.PostSubscriptionData.Cta();
        cta$$0 .deeplink = parcel$$9 .readString();
        cta$$0 .name = parcel$$9 .readString();
        return cta$$0;
    }

    private com.valvaro.subscription.models.PostSubscriptionData.Header readPostSubscriptionDataHeader(Parcel parcel$$10) {
        com.valvaro.subscription.models.PostSubscriptionData.Header header$$0;
        header$$0 = new com.valvaro.subscription.models.PostSubscriptionData.Header();
        header$$0 .subtitle = parcel$$10 .readString();
        header$$0 .icon = parcel$$10 .readString();
        header$$0 .title = parcel$$10 .readString();
        return header$$0;
    }

    private void writePostSubscriptionData(com.valvaro.subscription.models.PostSubscriptionData postSubscriptionData$$3, Parcel parcel$$11, int flags$$1) {
        if (postSubscriptionData$$3 .benefits == null) {
            parcel$$11 .writeInt(-1);
        } else {
            // The size precedes the entries so readPostSubscriptionData knows how many markers to
            // read; a null list writes -1 instead.
            parcel$$11 .writeInt(postSubscriptionData$$3 .benefits.size());
            java.util.Iterator<com.valvaro.subscription.models.Benefit> iter$$0 = postSubscriptionData$$3 .benefits.iterator();
            while (iter$$0 .hasNext()) {
                com.valvaro.subscription.models.Benefit benefit$$2 = iter$$0 .next();
                if (benefit$$2 == null) {
                    parcel$$11 .writeInt(-1);
                } else {
                    parcel$$11 .writeInt(1);
                    writeBenefit(benefit$$2, parcel$$11, flags$$1);
                }
            }
        }
        // A null Cta or Header is written as -1 alone with no fields, so the reader must check the
        // marker before reading any of their strings.
        if (postSubscriptionData$$3 .cta == null) {
            parcel$$11 .writeInt(-1);
        } else {
            parcel$$11 .writeInt(1);
            writePostSubscriptionDataCta(postSubscriptionData$$3 .cta, parcel$$11, flags$$1);
        }
        if (postSubscriptionData$$3 .header == null) {
            parcel$$11 .writeInt(-1);
        } else {
            parcel$$11 .writeInt(1);
            writePostSubscriptionDataHeader(postSubscriptionData$$3 .header, parcel$$11, flags$$1);
        }
        parcel$$11 .writeString(postSubscriptionData$$3 .benefitHeader);
    }

    private void writeBenefit(com.valvaro.subscription.models.Benefit benefit$$3, Parcel parcel$$14, int flags$$2) {
        parcel$$14 .writeString(benefit$$3 .thumbnail);
        parcel$$14 .writeString(benefit$$3 .subTitle);
        parcel$$14 .writeString(benefit$$3 .deeplink);
        parcel$$14 .writeString(benefit$$3 .title);
    }

    private void writePostSubscriptionDataCta(com.valvaro.subscription.models.PostSubscriptionData.Cta cta$$1, Parcel parcel$$15, int flags$$3) {
        parcel$$15 .writeString(cta$$1 .deeplink);
        parcel$$15 .writeString(cta$$1 .name);
    }

    private void writePostSubscriptionDataHeader(com.valvaro.subscription.models.PostSubscriptionData.Header header$$1, Parcel parcel$$16, int flags$$4) {
        parcel$$16 .writeString(header$$1 .subtitle);
        parcel$$16 .writeString(header$$1 .icon);
        parcel$$16 .writeString(header$$1 .title);
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel holds no file descriptors.
        return  0;
    }

    @Override
    public com.valvaro.subscription.models.PostSubscriptionData getParcel() {
        return postSubscriptionData$$0;
    }

    /**
     * createFromParcel hands the parcel to the Parcel constructor, where the leading marker is
     * read; newArray only allocates an array of null slots.
     */
    static public final class PostSubscriptionDataParcelableCreator
        implements Parcelable.Creator<com.valvaro.subscription.models.PostSubscriptionData$$Parcelable>
    {


        @Override
        public com.valvaro.subscription.models.PostSubscriptionData$$Parcelable createFromParcel(Parcel parcel$$13) {
            return new com.valvaro.subscription.models.PostSubscriptionData$$Parcelable(parcel$$13);
        }

        @Override
        public com.valvaro.subscription.models.PostSubscriptionData$$Parcelable[] newArray(int size) {
            return new com.valvaro.subscription.models.PostSubscriptionData$$Parcelable[size];
        }

    }

}
