/*
 * Holds the deals landing data. Gson fills the public fields from the JSON keys named by
 * @SerializedName. Parceler's @Parcel lets the $$Parcelable wrappers copy these same fields into
 * and out of an Android Parcel.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class DealMainLandingModel {
    @SerializedName("code_desc")
    public String codeDesc;
    @SerializedName("code")
    public String code;
    @SerializedName("deals_list")
    public DealGenericList[] dealsList;
    @SerializedName("other_deals")
    public DealOthers otherDeals;
    @SerializedName("banners")
    public Banners[] banners;
    @SerializedName("dealMainLandingLayoutType")
    public int dealMainLandingLayoutType;
    /**
     * Filled from the JSON key categories; each element's own tags key in turn fills its
     * dealCategories.
     */
    @SerializedName("categories")
    public ArrayList<DealType> dealTypes;
    @SerializedName("tags")
    public Tags[] tags;

    @Parcel
    public static class DealType {
        @SerializedName("tags")
        public DealCategory[] dealCategories;
        @SerializedName("btn_text")
        public String buttonText;
        @SerializedName("link")
        public String deepLink;
        @SerializedName("title")
        public String dealType;
    }

    @Parcel
    public static class Tags {
        @SerializedName("link")
        public String link;
        public boolean isSelected;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public int type;
    }
}
