/*
 * Data model for a flash-news payload. Gson maps the snake_case JSON keys onto these fields, and
 * @Parcel lets FlashNews$$Parcelable wrap the object so both article lists can be parceled.
 */
package com.valvaro.news.flashnews.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class FlashNews {

    // Parceled through writeSerializable, so it must be Serializable
    public static class NewsArticle implements Serializable {

        @SerializedName("category_id")
        public int categoryId;

        /**
         * NewsFlashNotifier reads this value as the category that picks the notification's CTA
         * buttons.
         */
        @SerializedName("cta_visibility")
        public int ctaVisibility;

        @SerializedName("image_url")
        public String imageUrl;

        @SerializedName("title")
        public String title;

        @SerializedName("deeplink")
        public String deeplink;

        @SerializedName("article_id")
        public String articleId;


    }

    /**
     * Used by FlashNews$$Parcelable, which writes this list before oldArticles.
     */
    @SerializedName("new_articles")
    public ArrayList<NewsArticle> newArticles;

    @SerializedName("old_articles")
    public ArrayList<NewsArticle> oldArticles;

}
