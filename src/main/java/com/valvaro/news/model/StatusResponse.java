/*
 * Maps a JSON response whose "data" object carries a description, an image, a call-to-action
 * caption and an int status, and returns that object from getContent as a Content.
 */
package com.valvaro.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * Extends response class with data
 */
public class StatusResponse extends BaseResponse {

    @SerializedName("data")
    public StatusData data;

    @Override
    public Content getContent() {
        return getData();
    }

    public StatusData getData() {
        return data;
    }

    public class StatusData extends Content {

        @SerializedName("des")
        public String description;

        @SerializedName("img")
        public Image image;

        @SerializedName("cta")
        public Caption callToAction;

        @SerializedName("status")
        public int status;
    }

}
