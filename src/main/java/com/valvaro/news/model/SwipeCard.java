/*
 * Maps a JSON response whose "data" object holds an "itm" list of cards and returns it from
 * getContent as a Content. Card is the Parceler-enabled item type, rebuilt from a Parcel through
 * its boolean constructor, and PromoCard extends it with ad tracking fields and a native ad
 * object.
 */
package com.valvaro.news.model;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

public class SwipeCard extends BaseResponse {

    @SerializedName("data")
    public SwipeCard.CardListData data;

    @Override
    public Content getContent() {
        return getData();
    }

    public CardListData getData() {
        return data;
    }

    public class CardListData extends Content {
        @SerializedName("itm")
        public List<SwipeCard.Card> items;
    }

    @Parcel
    public static class Card {

        @SerializedName("id")
        public String id;

        @SerializedName("uat")
        public String updatedAt;

        @SerializedName("img")
        public Image image;

        @SerializedName("cat")
        public long createdAt;

        @SerializedName("des")
        public String description;

        @SerializedName("t")
        public String title;

        @SerializedName("vt")
        public int viewType;

        @SerializedName("tag")
        public String tag;

        @SerializedName("dl")
        public String deepLink;

        @SerializedName("ct")
        public int categoryId;

        @SerializedName("pg")
        public int page;

        /**
         * Parsed from JSON like the other fields, and also the one value Card's Parcel constructor
         * takes.
         */
        @SerializedName("isEndReached")
        public boolean isEndReached;

        /**
         * Parceler builds cards through this constructor, so isEndReached is set here instead of
         * by field assignment.
         */
        @org.parceler.ParcelConstructor
        public Card(boolean isEndReached) {
            this.isEndReached = isEndReached;
        }

        public Card() {
        }
    }

    public static class PromoCard extends Card {

        @SerializedName("dfpAdData")
        public NativeCustomTemplateAd dfpAdData;

        @SerializedName("position")
        public int position;

        @SerializedName("isTracked")
        public boolean isTracked;

        @SerializedName("couponCode")
        public String couponCode;

        @SerializedName("actionName")
        public String actionName;

        @SerializedName("orderId")
        public String orderId;

        @SerializedName("lineItemId")
        public String lineItemId;

        @SerializedName("adId")
        public String adId;

    }
}
