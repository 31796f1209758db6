/*
 * Listing item whose "data" JSON object is read into a BannerItem; only the nested BannerItem is
 * marked with Parceler's @Parcel.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

public class HotelListingBannerData extends HotelListingItemData {
    @SerializedName("data")
    public BannerItem bannerItem;

    /**
     * Parcelled on its own by HotelListingBannerData$BannerItem$$Parcelable, which calls its
     * no-argument constructor.
     */
    @Parcel
    public static class BannerItem {
        @SerializedName("cancel")
        public int cancel;

        @SerializedName("subtitle")
        public String subTitle;

        @SerializedName("imgId")
        public int imgId;

        @SerializedName("title")
        public String title;
    }
}
