/*
 * Models a news card: Gson fills data from the "data" key, and Data holds the article list under
 * "content" plus category, priority and timing fields. listIdsWithInCard and getData override
 * Feed's members to expose the article category ids and the payload. Articles and their sources
 * implement Serializable because the parcel wrappers write them with Java serialization rather
 * than field by field.
 */
package modularity.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class NewsFeed extends Feed implements Serializable {
    @SerializedName("data")
    public Data data;

    /**
     * Collects each article's categoryId (not its articleId) in list order, keeping duplicates,
     * and yields an empty list when data or its news list is null. For example, articles with
     * category ids 3, 3 and 7 give [3, 3, 7].
     */
    @Override
    public List<Integer> listIdsWithInCard() {
        List<Integer> articleIds = new ArrayList<>();
        if (data != null) {
            if (data.news != null) {
                for (Data.Article article : data.news) {
                    articleIds.add(article.categoryId);
                }
            }
        }

        return articleIds;
    }

    @Override
    public Data getData() {
        return data;
    }

    @Parcel
    public static class Data extends CardData implements Serializable {
        @SerializedName("content")
        public List<Article> news;

        @SerializedName("preference_id")
        public String preferenceId;

        @SerializedName("updated_time")
        public long updateTime;

        @SerializedName("new_stories")
        public String newStory;

        @SerializedName("priority")
        public int priority;

        @SerializedName("system_time")
        public long systemTime;

        @SerializedName("is_native")
        public int isNative;

        @SerializedName("categories")
        public NewsCategory[] newsCategory;

        /**
         * Article is not annotated for Parceler; the wrappers store each one through
         * writeSerializable instead.
         */
        public static class Article implements Serializable {
            @SerializedName("title")
            public String title;

            @SerializedName("description")
            public String description;

            @SerializedName("image_url")
            public String imageUrl;

            @SerializedName("external_id")
            public String externalId;

            @SerializedName("category_id")
            public int categoryId;

            @SerializedName("category_name")
            public String categoryName;

            @SerializedName("source")
            public Source source;

            @SerializedName("views")
            public String views;

            @SerializedName("updated_time")
            public String updatedTime;

            @SerializedName("id")
            public int articleId;

            @SerializedName("aspect_ratio")
            public int aspectRatio;

            @SerializedName("share_text")
            public String shareText;

            @SerializedName("fb_shares")
            public String fbShares;

            @SerializedName("whatsapp_count")
            public String whatsappCount;

            @SerializedName("text_size")
            public int textSize;

            @SerializedName("data_saver")
            public int dataSaver;

            @SerializedName("related_article_url")
            public String relatedArticleUrl;

            /**
             * Starts false and is not transient, so it travels with the article through Java
             * serialization.
             */
            public boolean selected = false;

            /**
             * Source is a non-static inner class, so each instance holds a reference to its
             * enclosing Article, and serializing a Source carries that Article along.
             */
            public class Source implements Serializable {
                @SerializedName("name")
                public String name;

                @SerializedName("url")
                public String url;
            }
        }
    }
}
