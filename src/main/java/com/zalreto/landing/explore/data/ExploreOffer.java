/*
 * Base explore offer parsed by Gson from the listed JSON keys, with a nested image URL set; it is
 * Serializable and marked for Parceler, whose wrapper writes all four fields.
 */
package com.zalreto.landing.explore.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class ExploreOffer implements Serializable {

    @SerializedName("deep_link")
    public String deeplink;

    @SerializedName("image_urls")
    public Feed.ImageUrl imageUrl;

    @SerializedName("banner_name")
    public String bannerName;

    @SerializedName("banner_category")
    public String bannerCategory;

}
