/*
 * Maps a JSON response whose "data" object holds an array of list items and a call-to-action
 * caption, and returns that data object from getContent as a Content.
 */
package com.valvaro.news.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemListResponse extends BaseResponse {

    @SerializedName("data")
    ItemListData data;

    @Override
    public Content getContent() {
        return getData();
    }

    public ItemListData getData() {
        return data;
    }

    public class ItemListData extends Content{

        @SerializedName("itm")
        public ListItem[] items;

        @SerializedName("cta")
        public Caption callToAction;

    }

    /**
     * Implements Serializable, so Java serialization of a row also writes its Image field, which
     * therefore has to be Serializable as well.
     */
    public class ListItem implements Serializable{
        @SerializedName("img")
        public Image image;

        @SerializedName("t")
        public String title;

        @SerializedName("id")
        public String itemId;

        @SerializedName("btxt")
        public String buttonText;

        /**
         * Second line under the title, such as a video's duration or a gallery's photo count.
         */
        @SerializedName("st")
        public String subtitle;

        @SerializedName("cvt")
        public int cardViewType;

        @SerializedName("dl")
        public String deepLink;

    }
}
