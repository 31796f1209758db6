/*
 * Flattens a BannerItem into an Android Parcel, together with its list of ExploreOffer entries and
 * each offer's Feed.ImageUrl, and rebuilds it in the parcel constructor. Writing goes through
 * writeBannerItem, writeExploreOffer and writeImageUrl, and reading mirrors them through
 * readBannerItem, readExploreOffer and readImageUrl, so every field must be read in the order it
 * was written. Nulls are encoded with -1 markers at each level: the whole item, the offer list,
 * each offer and each image URL. The inherited LandingItem fields follow the list.
 */
package com.valvaro.bills.data;

import android.os.Parcelable;

import com.zalreto.landing.explore.data.ExploreOffer;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class BannerItem$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.bills.data.BannerItem> {

    public static final Creator CREATOR = new Creator();
    private com.valvaro.bills.data.BannerItem BannerItem;

    public BannerItem$$Parcelable(android.os.Parcel parcel) {
        // -1 means the wrapped item was null; otherwise the item's data follows.
        BannerItem = parcel.readInt() == -1 ? null : readBannerItem(parcel);
    }

    public BannerItem$$Parcelable(com.valvaro.bills.data.BannerItem BannerItem) {
        this.BannerItem = BannerItem;
    }

    @Override
    public com.valvaro.bills.data.BannerItem getParcel() {
        return BannerItem;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (BannerItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBannerItem(BannerItem, parcel, flags);
        }
    }

    private com.valvaro.bills.data.BannerItem readBannerItem(android.os.Parcel parcel) {
        com.valvaro.bills.data.BannerItem BannerItem = new com.valvaro.bills.data.BannerItem();
        java.util.List<ExploreOffer> list;
        int size = parcel.readInt();
        // A negative count is the null-list marker written by writeBannerItem, while a count of 0
        // yields an empty list, so null and empty survive the round trip as distinct values.
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Each element carries its own -1/1 flag, so null entries inside the list stay in
                // place; for example, the list [offer, null] is written as 2, 1, the offer's
                // fields, then -1.
                list.add(parcel.readInt() == -1 ? null : readExploreOffer(parcel));
            }
        }
        BannerItem.exploreOffers = list;
        BannerItem.xCoordinate = parcel.readInt();
        // Booleans travel as ints: 1 becomes true and any other value becomes false.
        BannerItem.isAnimated = parcel.readInt() == 1;
        BannerItem.landingItemType = parcel.readInt();
        return BannerItem;
    }

    private ExploreOffer readExploreOffer(android.os.Parcel parcel) {
        ExploreOffer exploreOffer = new ExploreOffer();
        exploreOffer.deeplink = parcel.readString();
        // The image URL is optional, and its six density strings are read only when the flag is
        // not -1.
        exploreOffer.imageUrl = parcel.readInt() == -1 ? null : readImageUrl(parcel);
        exploreOffer.bannerName = parcel.readString();
        exploreOffer.bannerCategory = parcel.readString();
        return exploreOffer;
    }

    private Feed.ImageUrl readImageUrl(android.os.Parcel parcel) {
        Feed.ImageUrl ImageUrl = new Feed.ImageUrl();
        // Density fields follow the fixed order used in writeImageUrl, not an order by size.
        ImageUrl.xxxhdpi = parcel.readString();
        ImageUrl.ldpi = parcel.readString();
        ImageUrl.mdpi = parcel.readString();
        ImageUrl.xxhdpi = parcel.readString();
        ImageUrl.hdpi = parcel.readString();
        ImageUrl.xhdpi = parcel.readString();
        return ImageUrl;
    }

    private void writeBannerItem(com.valvaro.bills.data.BannerItem BannerItem, android.os
            .Parcel parcel, int flags) {
        if (BannerItem.exploreOffers == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(BannerItem.exploreOffers.size());
            for (ExploreOffer exploreOffer : BannerItem.exploreOffers) {
                if (exploreOffer == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeExploreOffer(exploreOffer, parcel, flags);
                }
            }
        }
        // xCoordinate, isAnimated and landingItemType come from LandingItem and are written after
        // the list, matching the read order in readBannerItem.
        parcel.writeInt(BannerItem.xCoordinate);
        parcel.writeInt(BannerItem.isAnimated ? 1 : 0);
        parcel.writeInt(BannerItem.landingItemType);
    }

    private void writeExploreOffer(ExploreOffer exploreOffer, android.os.Parcel parcel, int flags) {
        parcel.writeString(exploreOffer.deeplink);
        if (exploreOffer.imageUrl == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeImageUrl(exploreOffer.imageUrl, parcel, flags);
        }
        parcel.writeString(exploreOffer.bannerName);
        parcel.writeString(exploreOffer.bannerCategory);
    }

    private void writeImageUrl(Feed.ImageUrl ImageUrl, android.os.Parcel parcel, int flags) {
        parcel.writeString(ImageUrl.xxxhdpi);
        parcel.writeString(ImageUrl.ldpi);
        parcel.writeString(ImageUrl.mdpi);
        parcel.writeString(ImageUrl.xxhdpi);
        parcel.writeString(ImageUrl.hdpi);
        parcel.writeString(ImageUrl.xhdpi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements android.os.Parcelable.Creator {

        @Override
        public BannerItem$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new BannerItem$$Parcelable(parcel);
        }

        @Override
        public BannerItem$$Parcelable[] newArray(int size) {
            return new BannerItem$$Parcelable[size];
        }

    }

}
