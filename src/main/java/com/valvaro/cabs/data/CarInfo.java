/*
 * A Gson-mapped heading with a list of info rows, each holding an icon id, a title and content. It
 * is marked for Parceler, and both it and its nested Info implement Serializable.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CarInfo implements Serializable {

    @SerializedName("info")
    public List<Info> infoList;

    @SerializedName("title")
    public String title;

    @Parcel
    public static class Info implements Serializable {
        @SerializedName("icon_id")
        public int iconId;

        @SerializedName("title")
        public String title;

        @SerializedName("content")
        public String content;
    }
}
