/*
 * Lead-generation banner data that Gson fills from snake_case JSON keys such as image_url and
 * deep_link, made parcelable by Parceler; every field is a String, so links and text stay
 * unparsed.
 */
package com.valvaro.affiliate.financialservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class LeadGenerationBannerModel {

    @SerializedName("image_url")
    public String bannerImageUrl;

    @SerializedName("action_text")
    public String actionText;

    @SerializedName("tag_line")
    public String tagLine;

    @SerializedName("banner_text")
    public String bannerText;

    @SerializedName("deep_link")
    public String deeplink;

    @SerializedName("banner_name")
    public String bannerName;

    @SerializedName("banner_icon")
    public String bannerIcon;

    @SerializedName("banner_category")
    public String bannerCategory;

}
