/*
 * Maps a JSON response whose "data" object carries an image, an updatedAt string, a source object
 * and two int display settings, and returns that object from getContent as a Content.
 */
package com.valvaro.news.model;

import com.google.gson.annotations.SerializedName;

public class SourceResponse extends BaseResponse {

    @SerializedName("data")
    public SourceData data;

    @Override
    public Content getContent() {
        return getData();
    }

    public SourceData getData() {
        return data;
    }

    public class SourceData extends Content {
        @SerializedName("img")
        public Image image;

        @SerializedName("uat")
        public String updatedAt;

        @SerializedName("src")
        public Source2 source;

        @SerializedName("dsm")
        public int displayStyle;

        @SerializedName("inr")
        public int inRange;
    }

}
