/*
 * Holds carousel entries parsed by Gson, where the JSON "data" array fills carouselList and each
 * element becomes a Carousel. The page-level int fields come from CricketData.
 */
package com.valvaro.cricket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CricketCarousel extends CricketData {
    /**
     * Gson leaves this null when "data" is absent, and the parcel wrapper keeps null distinct from
     * empty.
     */
    @SerializedName("data")
    public List<Carousel> carouselList;

    public CricketCarousel() {
    }

    /**
     * Its dfpBannerEnabled is separate from the one CricketCarousel inherits from CricketData, and
     * both are parcelled.
     */
    @Parcel
    public static class Carousel {

        @SerializedName("image_url")
        public String imageUrl;

        @SerializedName("show_text")
        public int showText;

        @SerializedName("id")
        public int id;

        @SerializedName("is_ipl")
        public int isIpl;

        @SerializedName("title")
        public String title;

        @SerializedName("dfp_banner_enabled")
        public int dfpBannerEnabled;

        @SerializedName("dl")
        public String deeplink;

    }
}
