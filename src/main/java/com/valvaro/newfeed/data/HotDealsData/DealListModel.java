/*
 * Holds one deal's display, source and location data, filled by Gson from the JSON keys named in
 * @SerializedName or built from a HotDealOffer. DealListModel$$Parcelable passes it between
 * Android components by reading and writing these fields directly, together with nested fields it
 * inherits from DealListWrapper such as meta, objects and dealExtra.
 */
package com.valvaro.newfeed.data.HotDealsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * DealListModel$$Parcelable assigns these public fields directly, so renaming, removing or
 * retyping one needs the matching change in both its read and write helpers.
 */
@Parcel
public class DealListModel extends DealListWrapper implements Serializable {

    /**
     * Copies only a subset of the offer, and every field it does not set stays null, or false for
     * isFooter. actionLink is converted with toString, so the offer's actionLink must be non-null.
     * sourceName fills both sourceName and onlineSourceName, and yousave is stored in its
     * String.valueOf form.
     */
    public DealListModel(HotDealOffer dealOffer) {
        acted = dealOffer.inWallet;
        actionLink = dealOffer.actionLink.toString();
        description = dealOffer.description;
        distance = dealOffer.distance;
        id = dealOffer.itemId;
        link = dealOffer.shareLink;
        pic = dealOffer.offerPic;
        rating = dealOffer.rating;
        sourceName = dealOffer.sourceName;
        storeCategory = dealOffer.storeCategory;
        subDescription = dealOffer.subtitle;
        type = dealOffer.type;
        yousave = String.valueOf(dealOffer.yousave);
        moreOffers = dealOffer.moreOffers;
        onlineSourceName = dealOffer.sourceName;
        price = dealOffer.price;
    }

    @SerializedName("tag_border")
    @Expose
    public String tagBorder;

    @SerializedName("distance")
    @Expose
    public Double distance;

    @SerializedName("tag_color")
    @Expose
    public String tagColor;

    @SerializedName("link")
    @Expose
    public String link;

    @SerializedName("rating")
    @Expose
    public String rating;

    @SerializedName("source_link")
    @Expose
    public String sourceLink;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("pic")
    @Expose
    public String pic;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("action_link")
    @Expose
    public String actionLink;

    @SerializedName("online_source_name")
    public String onlineSourceName;

    @SerializedName("price")
    public Integer price;

    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("lat")
    @Expose
    public Double lat;

    @SerializedName("slug")
    @Expose
    public String slug;

    @SerializedName("is_purchased")
    public Boolean isPurcahsed;

    @SerializedName("area")
    @Expose
    public String area;

    @SerializedName("more_offers")
    public Integer moreOffers;

    @SerializedName("store_category")
    @Expose
    public String storeCategory;

    @SerializedName("img_color")
    public String imgColor;

    @SerializedName("source_pic")
    @Expose
    public String sourcePic;

    @SerializedName("tag_name")
    @Expose
    public String tagName;

    /**
     * A primitive, so it defaults to false when the JSON or the HotDealOffer constructor does not
     * set it.
     */
    @SerializedName("isFooter")
    public boolean isFooter;

    @SerializedName("acted")
    @Expose
    public Boolean acted;

    @SerializedName("source_type")
    @Expose
    public String sourceType;

    @SerializedName("long")
    @Expose
    public Double _long;

    @SerializedName("sub_description")
    @Expose
    public String subDescription;

    @SerializedName("expert_comments")
    @Expose
    public String expertComments;

    @SerializedName("source_name")
    @Expose
    public String sourceName;

    @SerializedName("region")
    @Expose
    public String region;

    @SerializedName("tag_text_color")
    @Expose
    public String tagTextColor;

    @SerializedName("is_expired")
    public Boolean isExpired;

    @SerializedName("yousave")
    @Expose
    public String yousave;

    /**
     * The no-argument constructor that readDealListModel uses, and that Gson can use, to create an
     * empty instance before filling its fields.
     */
    public DealListModel() {

    }

}
