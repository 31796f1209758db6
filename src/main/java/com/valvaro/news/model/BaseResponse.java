/*
 * Shared Gson model for feed responses. Each response carries a view type and a page number read
 * from short JSON keys, and returns its payload through getContent. Content holds the fields
 * shared by every payload kind. Image, Source2 and Caption are small nested value types that
 * payloads reuse. Everything is Serializable, so responses can be passed around with Java
 * serialization.
 */
package com.valvaro.news.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class BaseResponse implements Serializable {

    @SerializedName("vt")
    public int viewType;

    @SerializedName("pg")
    public int pageNumber;

    public static class Image implements Serializable {

        @SerializedName("w")
        public int width;

        @SerializedName("h")
        public int height;

        @SerializedName("url")
        public String url;
    }

    public class Source2 implements Serializable {

        @SerializedName("nam")
        public String name;

        @SerializedName("url")
        public String url;
    }

    public class Caption implements Serializable {

        @SerializedName("txt")
        public String text;

        @SerializedName("dl")
        public String link;
    }

    public abstract class Content implements Serializable {

        @SerializedName("t")
        public String title;

        @SerializedName("sm")
        public String summary;

        @SerializedName("id")
        public String id;

        @SerializedName("ct")
        public int contentType;

        @SerializedName("dl")
        public String link;

        @SerializedName("tag")
        public String tag;

        @SerializedName("cat")
        public long category;

        /**
         * Posting time of the content; the next page is asked for from this time on.
         */
        @SerializedName("ts")
        public long timestamp;

    }

    /**
     * The caller picks T where it calls this method, and nothing checks that the payload really is
     * that subtype. If it is not, a ClassCastException is thrown where the result is assigned.
     */
    public abstract <T extends Content> T getContent();

}
