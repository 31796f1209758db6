/*
 * Gson target for one deal as the server sends it. Nested objects carry the validity, button,
 * share, code and price data, and plain strings hold the texts shown for the deal.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

public class Deal {

    /**
     * Primitive fields (id, locationCount) become 0 when missing; boxed ones (layoutType,
     * locationAvailable) stay null.
     */
    @SerializedName("id")
    public int id;

    /**
     * Null whenever the JSON has no "valid" object; every nested object field below behaves the
     * same way.
     */
    @SerializedName("valid")
    public ValidityWindow validity;

    @SerializedName("deal_img")
    public String image;

    @SerializedName("type")
    public String type;

    @SerializedName("btn")
    public DealButton cta;

    @SerializedName("share")
    public ShareInfo share;

    @SerializedName("no_codes")
    public NoCodesInfo noCodes;

    @SerializedName("price")
    public DealPrice prices;

    @SerializedName("source")
    public String sourceName;

    @SerializedName("source_img")
    public String sourceIconUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("detail")
    public String details;

    @SerializedName("store")
    public String store;

    @SerializedName("store_count")
    public int locationCount;


    /**
     * The value= form names the same single JSON key as the plain form, with no alternate keys
     * set.
     */
    @SerializedName(value = "redeem_txt")
    public String redeem;

    @SerializedName(value = "remember_txt")
    public String remember;

    @SerializedName(value = "menu_txt")
    public String menu;

    @SerializedName(value = "cancellation_txt")
    public String cancellation;

    @SerializedName("terms")
    public String terms;

    @SerializedName("description")
    public String description;

    /** How many codes one order may take; null when the deal sets no limit. */
    @SerializedName("quantity")
    public DealQuantity quantity;

    @SerializedName("tracking_name")
    public String trackingName;

    @SerializedName("layout_type")
    public Integer layoutType;

    @SerializedName("distance")
    public String distance;

    /**
     * Mapped from the camel-case key "isLocationValid", unlike the snake-case keys elsewhere. It
     * is a Boolean, so callers must handle null before unboxing.
     */
    @SerializedName("isLocationValid")
    public Boolean locationAvailable;
}
