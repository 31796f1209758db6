/*
 * Wraps a DealMainLandingContent, which holds arrays of DealBanner and DealMainLandingModelTags,
 * so it can pass through an Android Parcel under the Parceler ParcelWrapper contract.
 * writeToParcel and writeLandingModel write the banners array and then the tags array, each as a
 * length followed by marked entries written by writeBanner or writeTag. The Parcel constructor,
 * reached through CREATOR, rebuilds them in the same order with readLandingModel, readBanner and
 * readTag. Banner priority and tag order are written as plain ints with no presence marker, unlike
 * the arrays, their elements and the top-level object.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcelable;

@SuppressWarnings("unchecked")
public class DealMainLandingModel$$Parcelable
    implements    android.os.Parcelable, org.parceler.ParcelWrapper<DealMainLandingContent>
{
    /**
     * The wrapped content; a null value round-trips as a single -1.
     */
    private DealMainLandingContent landingModel$$0;

    public DealMainLandingModel$$Parcelable(DealMainLandingContent landingModel$$0)
    {
        this.landingModel$$0 = landingModel$$0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if (landingModel$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLandingModel(landingModel$$0, parcel, flags);
        }
    }

    private void writeLandingModel(DealMainLandingContent landingModel$$1, android.os.Parcel parcel$$0, int flags)
    {
        // A null array is written as length -1. Otherwise the length is followed by one -1 or 1
        // marker per element, plus that element's fields when it is present.
        if (landingModel$$1.banners == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(landingModel$$1.banners.length);
            for (DealMainLandingContent.DealBanner banner$$ : landingModel$$1.banners) {
                if (banner$$ == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    parcel$$0.writeInt(1);
                    writeBanner(banner$$, parcel$$0, flags);
                }
            }
        }
        // Tags come after banners, and readLandingModel reads them in that same order.
        if (landingModel$$1.tags == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(landingModel$$1.tags.length);
            for (DealMainLandingContent.DealMainLandingModelTags tag$$ : landingModel$$1.tags) {
                if (tag$$ == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    parcel$$0.writeInt(1);
                    writeTag(tag$$, parcel$$0, flags);
                }
            }
        }
    }

    private void writeBanner(DealMainLandingContent.DealBanner banner$$, android.os.Parcel parcel$$1, int flags)
    {
        parcel$$1.writeString(banner$$.imageUrl);
        parcel$$1.writeString(banner$$.deepLink);
        // priority is written without a presence marker, so readBanner reads it back as exactly
        // one int.
        parcel$$1.writeInt(banner$$.priority);
    }

    private void writeTag(DealMainLandingContent.DealMainLandingModelTags tag$$, android.os.Parcel parcel$$2, int flags)
    {
        parcel$$2.writeString(tag$$.label);
        // The boolean is encoded as 1 or 0, and readTag treats only 1 as true.
        parcel$$2.writeInt(tag$$.highlighted ? 1 : 0);
        parcel$$2.writeString(tag$$.colorCode);
        parcel$$2.writeInt(tag$$.order);
    }

    public int describeContents()
    {
        return 0;
    }

    public DealMainLandingContent getParcel()
    {
        return landingModel$$0;
    }

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator
        implements Parcelable.Creator<DealMainLandingModel$$Parcelable>
    {

        public DealMainLandingModel$$Parcelable[] newArray(int size)
        {
            return new DealMainLandingModel$$Parcelable[size];
        }

        public DealMainLandingModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3)
        {
            return new DealMainLandingModel$$Parcelable(parcel$$3);
        }

    }

    public DealMainLandingModel$$Parcelable(android.os.Parcel parcel$$4)
    {
        if (parcel$$4.readInt() == -1) {
            landingModel$$0 = null;
        } else {
            landingModel$$0 = readLandingModel(parcel$$4);
        }
    }

    private DealMainLandingContent readLandingModel(android.os.Parcel parcel$$5)
    {
        DealMainLandingContent landingModel$$2 = new DealMainLandingContent();
        // Any negative size yields a null banners array; otherwise exactly that many slots are
        // read.
        int __banners_size$$ = parcel$$5.readInt();
        DealMainLandingContent.DealBanner[] banners$$0;
        if (__banners_size$$ >= 0) {
            banners$$0 = new DealMainLandingContent.DealBanner[__banners_size$$];
            for (int __banners_i$$ = 0; __banners_i$$ < __banners_size$$; __banners_i$$++) {
                // Example: size 3 with markers 1, -1, 1 gives banners at index 0 and 2 and null at
                // index 1.
                banners$$0[__banners_i$$] = (parcel$$5.readInt() == -1) ? null : readBanner(parcel$$5);
            }
        } else {
            banners$$0 = null;
        }
        landingModel$$2.banners = banners$$0;
        // This read must follow the whole banners loop, because the tags size sits right after the
        // last banner in the parcel.
        int __tags_size$$ = parcel$$5.readInt();
        DealMainLandingContent.DealMainLandingModelTags[] tags$$0;
        if (__tags_size$$ >= 0) {
            tags$$0 = new DealMainLandingContent.DealMainLandingModelTags[__tags_size$$];
            for (int __tags_i$$ = 0; __tags_i$$ < __tags_size$$; __tags_i$$++) {
                tags$$0[__tags_i$$] = (parcel$$5.readInt() == -1) ? null : readTag(parcel$$5);
            }
        } else {
            tags$$0 = null;
        }
        landingModel$$2.tags = tags$$0;
        return landingModel$$2;
    }

    private DealMainLandingContent.DealBanner readBanner(android.os.Parcel parcel$$6)
    {
        DealMainLandingContent.DealBanner banner$$0 = new DealMainLandingContent.DealBanner();
        banner$$0.imageUrl = parcel$$6.readString();
        banner$$0.deepLink = parcel$$6.readString();
        banner$$0.priority = parcel$$6.readInt();
        return banner$$0;
    }

    private DealMainLandingContent.DealMainLandingModelTags readTag(android.os.Parcel parcel$$7)
    {
        DealMainLandingContent.DealMainLandingModelTags tag$$0 = new DealMainLandingContent.DealMainLandingModelTags();
        tag$$0.label = parcel$$7.readString();
        // Any value other than 1 reads as false.
        tag$$0.highlighted = parcel$$7.readInt() == 1;
        tag$$0.colorCode = parcel$$7.readString();
        tag$$0.order = parcel$$7.readInt();
        return tag$$0;
    }
}
