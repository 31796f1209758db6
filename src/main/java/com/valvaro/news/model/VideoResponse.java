/*
 * Gson model for a video response. The "data" object becomes a VideoContent with a thumbnail, a
 * stream URL, dimensions, a duration and view figures, and getContent returns it as the common
 * Content type.
 */
package com.valvaro.news.model;

import com.google.gson.annotations.SerializedName;

public class VideoResponse extends BaseResponse {

    @SerializedName("data")
    public VideoContent data;

    public VideoContent getData() {
        return data;
    }

    @Override
    public Content getContent() {
        return getData();
    }

    public class VideoContent extends Content {

        @SerializedName("img")
        public Image image;

        @SerializedName("vurl")
        public String videoUrl;

        @SerializedName("vw")
        public int vw;

        @SerializedName("vh")
        public int vh;

        @SerializedName("dur")
        public String duration;

        @SerializedName("vc")
        public int viewCount;

        @SerializedName("uat")
        public String uploadedAt;

        @SerializedName("vws")
        public String views;

        @SerializedName("sct")
        public int sct;

        @SerializedName("mdt")
        public int mdt;

        /**
         * Because the field is transient, Gson skips it and Java serialization does not save it,
         * so a deserialized object reads 0 here.
         */
        public transient int progress = 0;

    }

}
