/*
 * Gson model of a food banner, holding its name, subtitle, category, icon, tag line, per-density
 * image URLs, action text and deep link. Marked for Parceler, so its generated wrapper can pass it
 * between Android components. The wrapper reads and writes the public fields directly. The getters
 * and setters are plain field access.
 */
package com.zalreto.network.food;

import com.google.gson.annotations.SerializedName;

import modularity.core.Feed;

import org.parceler.Parcel;

/**
 * Parceler uses the public fields, so a new field is only carried across a parcel once the wrapper
 * reads and writes it.
 */
@Parcel
public class ZomatoConfig {

    @SerializedName("deep_link")
    public String deepLink;

    @SerializedName("banner_name")
    public String bannerName;

    /**
     * The JSON key is "banner_text", not "banner_sub_title", so renaming the key means changing
     * this annotation.
     */
    @SerializedName("banner_text")
    public String bannerSubTitle;

    @SerializedName("banner_category")
    public String bannerCategory;

    /**
     * The JSON key is "banner_icon". The field name only says that the value is a URL.
     */
    @SerializedName("banner_icon")
    public String bannerIconUrl;

    @SerializedName("tag_line")
    public String tagLine;

    /**
     * This can be null, and the wrapper writes a -1 marker in that case.
     */
    @SerializedName("image_urls")
    public Feed.ImageUrl imageUrls;

    @SerializedName("action_text")
    public String actionText;

    public String getBannerSubTitle() {
        return bannerSubTitle;
    }

    public void setBannerSubTitle(String bannerSubTitle) {
        this.bannerSubTitle = bannerSubTitle;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerCategory() {
        return bannerCategory;
    }

    public void setBannerCategory(String bannerCategory) {
        this.bannerCategory = bannerCategory;
    }

    public String getBannerIconUrl() {
        return bannerIconUrl;
    }

    public void setBannerIconUrl(String bannerIconUrl) {
        this.bannerIconUrl = bannerIconUrl;
    }

    public String getTagLine() {
        return tagLine;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public Feed.ImageUrl getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(Feed.ImageUrl imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    @Override
    public String toString() {
        // Strings are quoted but imageUrls is not, so its part of the output comes from
        // Feed.ImageUrl's own toString.
        return "ZomatoConfig{" +
                "deepLink='" + deepLink + '\'' +
                ", bannerName='" + bannerName + '\'' +
                ", bannerSubTitle='" + bannerSubTitle + '\'' +
                ", bannerCategory='" + bannerCategory + '\'' +
                ", bannerIconUrl='" + bannerIconUrl + '\'' +
                ", tagLine='" + tagLine + '\'' +
                ", imageUrls=" + imageUrls +
                ", actionText='" + actionText + '\'' +
                '}';
    }
}
