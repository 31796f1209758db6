/*
 * Holds one deal card as Gson parses it, mapping each field by its JSON key, for example
 * more_offers_text to moreOffersText. bought and id are boxed Integers and so can be null, which
 * the Parcelable wrapper marks with -1 ahead of the value.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DealCardData {

    @SerializedName("distance")
    public String distance;

    @SerializedName("bought")
    public Integer bought;

    @SerializedName("rating")
    public String rating;

    @SerializedName("store")
    public String store;

    @SerializedName("price")
    public DealPrice dealPrice;

    @SerializedName("type")
    public int type;

    @SerializedName("img")
    public String imageLink;

    @SerializedName("title")
    public String title;

    @SerializedName("link")
    public String offerLink;

    @SerializedName("cta")
    public String cta;

    @SerializedName("banners")
    public Banners[] microBanners;

    @SerializedName("more_offers_text")
    public String moreOffersText;

    @SerializedName("id")
    public Integer id;

    @SerializedName("is_expired")
    public boolean isExpired;
}
