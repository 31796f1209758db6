/*
 * Holds one banner's display strings, mapped from JSON keys by Gson's SerializedName and marked
 * @Parcel so it can go into a Parcel.
 */
package com.valvaro.homeservices.homeservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class LeadGenerationBannerModel {

    @SerializedName("action_text")
    public String actionText;

    @SerializedName("banner_name")
    public String bannerName;

    @SerializedName("banner_text")
    public String bannerText;

    @SerializedName("tag_line")
    public String tagLine;

    /**
     * The key "image_url" fills bannerImageUrl and "deep_link" fills deeplink, so these field
     * names differ from their JSON keys.
     */
    @SerializedName("image_url")
    public String bannerImageUrl;

    @SerializedName("deep_link")
    public String deeplink;

    @SerializedName("banner_icon")
    public String bannerIcon;

    @SerializedName("banner_category")
    public String bannerCategory;
}
