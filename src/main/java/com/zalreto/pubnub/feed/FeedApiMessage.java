/*
 * Pubnub message that carries the whole feed payload as one flat object under "data". That object
 * covers news, movie, order and call-to-action keys in a single class. The inherited notification
 * accessors do not read it: the id is 0, and the title, content and intent action are returned as
 * null.
 */
package com.zalreto.pubnub.feed;

import android.support.annotation.NonNull;

import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.pubnub.PubnubApiMessage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import modularity.core.Feed;

public class FeedApiMessage extends PubnubApiMessage implements Serializable {
    /**
     * Gson binds the "data" key here. Every key the feed may send maps onto one
     * FeedNotificationData, and keys that are not sent leave the matching field at its Java
     * default.
     */
    @SerializedName("data")
    public FeedNotificationData data;


    @Override
    public int getNotificationId() {
        return 0;
    }

    @Override
    public @NonNull
    String getTitle() {
        return null;
    }

    @Override
    public @NonNull
    String getContent() {
        return null;
    }

    @Override
    public @NonNull
    IntentAction getIntentAction() {
        return null;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing FeedApiMessage.
     */
    public class FeedNotificationData  implements Serializable {
        @SerializedName("id")
        public int id;

        @SerializedName("extra_key")
        public int extra_key;

        /**
         * The story count arrives as a String rather than a number, so callers must parse it
         * before using it numerically.
         */
        @SerializedName("num_of_stories")
        public String storiesCount;

        @SerializedName("priority")
        public int priority;

        @SerializedName("pnr")
        public String pnr;

        @SerializedName("message")
        public String message;

        @SerializedName("message2")
        public String message2;

        @SerializedName("movie_genre")
        public String movieGenre;

        @SerializedName("movie_rating")
        public float movieRating;

        @SerializedName("movie_language")
        public String movieLanguage;

        @SerializedName("movie_name")
        public String movieName;

        /**
         * Array of emoji entries, declared with the brackets after the field name.
         */
        @SerializedName("notification_emojis")
        public NotificationEmoji notificationEmoji[];

        @SerializedName("notification_type")
        public int notificationType;

        @SerializedName("action")
        public String action;

        @SerializedName("auto_cancel")
        public boolean autoCancel;

        @SerializedName("notification_id")
        public int notificationId;

        @SerializedName("category_id")
        public int categoryId;

        @SerializedName("image_urls")
        public Feed.ImageUrl imageUrl;

        @SerializedName("title")
        public String title;

        @SerializedName("digest_image_urls")
        public  Feed.ImageUrl digestImageUrl;

        @SerializedName("expiry_time")
        public long expiryTime;

        @SerializedName("news_provider")
        public String newsProvider;

        @SerializedName("source_url")
        public String sourceUrl;

        @SerializedName("order_status")
        public String orderStatus;

        /**
         * Boxed Long, so an absent "order_id" leaves null, unlike the primitive id fields, which
         * fall back to 0.
         */
        @SerializedName("order_id")
        public Long orderId;

        @SerializedName("share_text")
        public String shareText;

        @SerializedName("is_digest")
        public int isDigest;

        @SerializedName("cta")
        public List<Feed.CallToAction2> cta;

        @SerializedName("deeplink")
        public String deepLink;
    }

}
