package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

public class Deal {

    /**
     * Primitive fields (id, storeCount) become 0 when missing; boxed ones (layoutType,
     * isLocationValid) stay null.
     */
    @SerializedName("id")
    public int id;

    @SerializedName("valid")
    public ValidityWindow valid;

    @SerializedName("deal_img")
    public String dealImg;

    @SerializedName("type")
    public String type;

    @SerializedName("btn")
    public DealButton btn;

    @SerializedName("share")
    public ShareInfo share;

    @SerializedName("no_codes")
    public NoCodesInfo noCodes;

    @SerializedName("price")
    public DealPrice price;

    @SerializedName("source")
    public String source;

    @SerializedName("source_img")
    public String sourceImg;

    @SerializedName("title")
    public String title;

    @SerializedName("detail")
    public String detail;

    @SerializedName("store")
    public String store;

    @SerializedName("store_count")
    public int storeCount;


    @SerializedName(value = "redeem_txt")
    public String redeemTxt;

    @SerializedName(value = "remember_txt")
    public String rememberTxt;

    @SerializedName(value = "menu_txt")
    public String menuTxt;

    @SerializedName(value = "cancellation_txt")
    public String cancellationTxt;

    @SerializedName("terms")
    public String terms;

    /**
     * Boxed so an absent value can be told apart from 0.
     */
    @SerializedName("layout_type")
    public Integer layoutType;

    @SerializedName("distance")
    public String distance;

    /**
     * The JSON key is camelCase, unlike most keys in this class.
     */
    @SerializedName("isLocationValid")
    public Boolean isLocationValid;
}
