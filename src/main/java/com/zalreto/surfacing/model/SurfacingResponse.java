/*
 * Gson model of the surfacing endpoint's JSON body: two account flags and a list of items, each
 * giving where it appears (screen, category, subcategory) and what it shows. Fields map to
 * snake_case keys through @SerializedName, so renaming a field leaves parsing unchanged, but
 * editing an annotation value changes which key is read. Keys missing from the JSON leave booleans
 * false, ints 0 and strings and lists null.
 */
package com.zalreto.surfacing.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurfacingResponse {

    @SerializedName("is_balance_greater_than_magic_number")
    public boolean balanceAboveMagicNumber;

    @SerializedName("is_subscribed")
    public boolean subscribed;

    /**
     * May be null if the key is absent; SurfacingRepository's cache then returns an empty
     * Observable for every request.
     */
    @SerializedName("data")
    public List<SurfacingData> data;

    public static class SurfacingData {

        @SerializedName("screen_id")
        public int screenId;
        @SerializedName("category_id")
        public int categoryId;
        @SerializedName("sub_category_id")
        public int subCategoryId;
        @SerializedName("title")
        public String title;
        @SerializedName("subtitle")
        public String subtitle;
        @SerializedName("icon")
        public String icon;
        @SerializedName("deeplink")
        public String deeplink;
        @SerializedName("image_url")
        public String imageUrl;
        @SerializedName("cta_text")
        public String ctaText;
        /**
         * SurfacingDataResponse copies this from the first item of a mapped list to type the whole
         * list.
         */
        @SerializedName("surfacing_type")
        public int surfacingType;
        @SerializedName("info")
        public String info;

        @Override
        public String toString() {
            return "SurfacingData{" +
                    "screenId=" + screenId +
                    ", categoryId=" + categoryId +
                    ", subCategoryId=" + subCategoryId +
                    ", title='" + title + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", icon='" + icon + '\'' +
                    ", deeplink='" + deeplink + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", ctaText='" + ctaText + '\'' +
                    ", surfacingType=" + surfacingType +
                    ", info='" + info + '\'' +
                    '}';
        }
    }

}
