/*
 * Holds one deals landing page as Gson fills it from JSON keys and Parceler carries it: title,
 * code, its description, top categories, other deals and deal lists.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DealOnlineOfflineLanding {
    @SerializedName("title")
    public String title;

    @SerializedName("code")
    public String code;

    @SerializedName("code_desc")
    public String codeDesc;

    @SerializedName("top_categories")
    public DealCategory[] dealCategories;

    @SerializedName("other_deals")
    public DealOthers otherDeals;

    @SerializedName("deals_list")
    public DealGenericList[] dealsList;

}
