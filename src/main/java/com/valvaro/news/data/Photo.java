package com.valvaro.news.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Photo block of an article: an image url with its size in pixels and an optional caption.
 */
@Parcel
public class Photo extends Html {

    @SerializedName("url")
    public String url;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("caption")
    public String caption;
}
