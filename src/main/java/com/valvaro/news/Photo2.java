package com.valvaro.news;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A gallery photo: its image url and size, and for a photo story the photos it holds.
 */
public class Photo2 implements Serializable {

    @SerializedName("url")
    public String url;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("photos")
    public List<Photo2> photos;
}
