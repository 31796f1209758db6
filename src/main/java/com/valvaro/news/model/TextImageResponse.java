/*
 * Maps a JSON response whose "data" object carries a description, an image and a call-to-action
 * caption, and returns that object from getContent as a Content.
 */
package com.valvaro.news.model;

import com.google.gson.annotations.SerializedName;

public class TextImageResponse extends BaseResponse{

    @SerializedName("data")
    public TextImageData data;

    @Override
    public Content getContent() {
        return getData();
    }

    public TextImageData getData() {
        return data;
    }

    public class TextImageData extends Content{
        @SerializedName("des")
        public String description;

        @SerializedName("img")
        public Image image;

        @SerializedName("cta")
        public Caption callToAction;
    }
}
