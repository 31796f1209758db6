/*
 * Gson-mapped model of one deal list: deal cards, filters, sorting, banners, the no-offers block
 * and paging fields, each bound to a JSON key by @SerializedName. @Parcel pairs it with
 * DealGenericList$$Parcelable, which writes every field except parentOfferId.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DealGenericList {

    /**
     * transient makes Gson skip this field, and the parcel wrapper does not write it either, so it
     * exists only in memory and is null after a parcel round trip.
     */
    public transient String parentOfferId;

    @SerializedName("further_link")
    public String furtherLink;

    /**
     * A primitive int keeps its default 0 when the key is absent; the boxed Integer and Boolean
     * fields stay null instead.
     */
    @SerializedName("offset")
    public int offset;

    @SerializedName("data")
    public DealCardData[] data;

    @SerializedName("count")
    public Integer count;

    @SerializedName("title")
    public String title;

    @SerializedName("deal_type")
    public String dealType;

    @SerializedName("filter")
    public List<DealFilter> filter;

    @SerializedName("no_offers_purchased")
    public DealNoOffersPurchased noOffersPurchased;

    /**
     * The JSON key "banners" maps to this field.
     */
    @SerializedName("banners")
    public Banners[] microBanners;

    @SerializedName("segment_key")
    public String segmentKey;

    @SerializedName("sorting")
    public DealSortWrapper sorting;

    @SerializedName("layout_type")
    public Integer layoutType;
    @SerializedName("leadingCategory")
    public String leadingCategory;

    @SerializedName("isLocationValid")
    public Boolean isLocationValid;
}
