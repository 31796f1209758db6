/*
 * Holds the list of popular destinations that Gson reads from the JSON key popular. Each entry
 * carries text, coordinates and a numeric id and type. Both classes are marked for Parcel wrapping
 * by the $$Parcelable classes.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelPopularDestination extends BaseItem {

    @SerializedName("popular")
    public List<Destination> destinationList;

    @Parcel
    public static class Destination extends ContentItem {
        @SerializedName("img")
        public String img;

        @SerializedName("subTitle")
        public String subTitle;

        @SerializedName("dl")
        public String dl;

        /**
         * Boxed Double and Integer let missing JSON values stay null.
         */
        @SerializedName("lon")
        public Double lon;

        @SerializedName("id")
        public Integer id;

        @SerializedName("title")
        public String title;

        @SerializedName("type")
        public Integer type;

        @SerializedName("lat")
        public Double lat;

        @Override
        public int getItemType() {
            return 2;
        }
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
