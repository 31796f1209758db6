/*
 * Wraps a HotelListingBannerData.BannerItem for Android Parcel transport through Parceler's
 * ParcelWrapper. writeToParcel emits a presence marker and then the item's four fields. The Parcel
 * constructor, reached from CREATOR, reads the fields back in the same order into a new
 * BannerItem.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelListingBannerData$BannerItem$$Parcelable
    implements Parcelable, ParcelWrapper<HotelListingBannerData.BannerItem>
{

    private HotelListingBannerData.BannerItem bannerItem;
    /**
     * Android looks up this public static field to rebuild the wrapper from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Parcelable.Creator<HotelListingBannerData$BannerItem$$Parcelable> {

        @Override
        public HotelListingBannerData$BannerItem$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelListingBannerData$BannerItem$$Parcelable(parcel);
        }

        @Override
        public HotelListingBannerData$BannerItem$$Parcelable[] newArray(int size) {
            return new HotelListingBannerData$BannerItem$$Parcelable[size] ;
        }

    }

    public HotelListingBannerData$BannerItem$$Parcelable(HotelListingBannerData.BannerItem item) {
        bannerItem = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null item, and the Parcel constructor checks this marker before reading
        // fields.
        if (bannerItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBannerItem(bannerItem, parcel, flags);
        }
    }

    /**
     * The order cancel, subTitle, imgId, title alternates int and string fields, and
     * readBannerItem reads them in the same sequence.
     */
    private void writeBannerItem(HotelListingBannerData.BannerItem item, Parcel parcel, int flags) {
        parcel.writeInt(item.cancel);
        parcel.writeString(item.subTitle);
        parcel.writeInt(item.imgId);
        parcel.writeString(item.title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelListingBannerData.BannerItem getParcel() {
        return bannerItem;
    }

    public HotelListingBannerData$BannerItem$$Parcelable(Parcel parcel) {
        // Any marker other than -1 counts as present, and then the four fields follow.
        if (parcel.readInt() == -1) {
            bannerItem = null;
        } else {
            bannerItem = readBannerItem(parcel);
        }
    }

    /**
     * Builds the item with its no-argument constructor and then fills each public field directly.
     */
    private HotelListingBannerData.BannerItem readBannerItem(Parcel parcel) {
        HotelListingBannerData.BannerItem item = new HotelListingBannerData.BannerItem();
        item.cancel = parcel.readInt();
        item.subTitle = parcel.readString();
        item.imgId = parcel.readInt();
        item.title = parcel.readString();
        return item;
    }

}
