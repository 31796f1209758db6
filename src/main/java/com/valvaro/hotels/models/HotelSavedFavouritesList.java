/*
 * Plain data model for a titled list of saved hotel favourites. Gson fills the fields from JSON
 * keys such as "hotels", "cin" and "cout", and @Parcel marks both classes for Parceler wrapping.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;
import com.valvaro.hotels.mvp.model.HotelRoomData;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelSavedFavouritesList {

    @SerializedName("title")
    public String title;

    @SerializedName("hotels")
    public List<FavouriteListData> favouriteList;

    @Parcel
    public static class FavouriteListData {
        /**
         * placeType is boxed, so it can be null; the parcel wrappers write it with a presence
         * flag.
         */
        @SerializedName("type")
        public Integer placeType;

        @SerializedName("id")
        public int id;

        @SerializedName("title")
        public String title;

        @SerializedName("subTitle")
        public String subTitle;

        @SerializedName("cin")
        public long checkInTime;

        @SerializedName("cout")
        public long checkOutTime;

        @SerializedName("rooms")
        public List<HotelRoomData> roomData;
    }

}
