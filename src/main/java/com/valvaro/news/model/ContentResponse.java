/*
 * Gson model for a list-style response. The "data" object becomes a ListContent, and its "itm"
 * array is read into Attachment entries, each with its own tag, image and link. getContent returns
 * this payload.
 */
package com.valvaro.news.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContentResponse extends BaseResponse {

    @SerializedName("data")
    public ListContent data;

    public ListContent getData() {
        return data;
    }

    @Override
    public Content getContent() {
        return getData();
    }

    public class ListContent extends Content {

        @SerializedName("itm")
        public List<Attachment> items;

    }

    /**
     * Unlike ListContent, this class is static, so it needs no enclosing ContentResponse instance.
     */
    public static class Attachment implements Serializable {

        @SerializedName("tag")
        public String tag;

        @SerializedName("img")
        public Image image;

        @SerializedName("dl")
        public String link;

    }

}
