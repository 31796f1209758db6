/*
 * Models one media item from JSON, with its URLs, text, numeric type codes, likes and optional
 * MediaSource, and it can be parcelled.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;
import com.valvaro.newfeed.data.media.MediaSource;

import org.parceler.Parcel;

@Parcel
public class MediaContent {
    @SerializedName("video_url")
    public String videoUrl;

    @SerializedName("source_type")
    public int sourceType;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("share_text")
    public String shareText;

    @SerializedName("description")
    public String description;

    @SerializedName("media_type")
    public int mediaType;

    @SerializedName("aspect_ratio")
    public int aspectRatio;

    @SerializedName("source")
    public MediaSource source;

    @SerializedName("id")
    public int id;

    @SerializedName("category_id")
    public int categoryId;

    /**
     * Has no SerializedName, so Gson matches it by its field name; it starts as false when the
     * object is built through its constructor.
     */
    public Boolean isFooter = false;

    @SerializedName("likes")
    public String likes;

    @Override
    public String toString() {
        // Returns just the id as text, for example "42" for id 42.
        return id + "";
    }
}
