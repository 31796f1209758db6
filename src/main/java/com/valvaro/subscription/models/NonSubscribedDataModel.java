/*
 * Holds data that Gson fills from JSON, mapping each key through @SerializedName onto a public
 * field, and that the Parceler wrappers copy into and out of an Android Parcel. Its nested types
 * are also marked @Parcel. The wrappers read and assign these fields directly, so the fields stay
 * public and mutable and each type keeps its no-argument constructor, which the wrappers call
 * before filling the fields.
 */
package com.valvaro.subscription.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * The wrapper writes fields in its own fixed order, not in the order they are declared here.
 */
@Parcel
public class NonSubscribedDataModel {

    @Parcel
    public static class Benefits{

        /**
         * The JSON key "icon" fills the field named image, so the key and the field name differ
         * here.
         */
        @SerializedName("icon")
        public String image;

        @SerializedName("thumbnail")
        public String thumbnail;

        @SerializedName("subtitle")
        public String subTitle;

        @SerializedName("title")
        public String title;
    }

    @Parcel
    public static class Ftue{

        /**
         * The nested cta uses the same Ctas type as the top-level ctas list.
         */
        @SerializedName("cta")
        public Ctas cta;

        @SerializedName("subtitle")
        public String subtitle;

        @SerializedName("border_icon_url")
        public String borderIconUrl;

        @SerializedName("icon_url")
        public String iconUrl;

        @SerializedName("title")
        public String title;

        @SerializedName("content")
        public List<Content> content;

        @SerializedName("close_icon_url")
        public String closeIconUrl;
    }

    @Parcel
    public static class Content{

        @SerializedName("icon_url")
        public String iconUrl;

        @SerializedName("text")
        public String text;
    }

    @Parcel
    public static class Ctas{

        /**
         * An int rather than a String. If the key is missing, Gson leaves the Java default of 0,
         * and the wrappers write it as a raw int.
         */
        @SerializedName("cta_type")
        public int ctaType;

        @SerializedName("cta_text")
        public String ctaText;

        @SerializedName("deeplink")
        public String deeplink;

        @SerializedName("cta_subtext")
        public String ctaSubtext;
    }

    @Parcel
    public static class Testimonials{

        /**
         * Plain strings. The wrappers write them without per-element markers, unlike the object
         * lists.
         */
        @SerializedName("data")
        public List<String> data;

        @SerializedName("title")
        public String title;
    }

    /**
     * Each list may be null, empty or hold null entries, and the wrappers keep all three states
     * distinct.
     */
    @SerializedName("benefits")
    public List<Benefits> benefits;

    @SerializedName("testimonials")
    public Testimonials testimonials;

    @SerializedName("plans")
    public Plans plans;

    /**
     * A missing key leaves the default false. The wrappers send the value as 1 or 0.
     */
    @SerializedName("show_ftue")
    public boolean showFtue;

    @SerializedName("save_image_url")
    public String saveImageUrl;

    @SerializedName("ctas")
    public List<Ctas> ctas;

    @SerializedName("ftue")
    public Ftue ftue;
}
