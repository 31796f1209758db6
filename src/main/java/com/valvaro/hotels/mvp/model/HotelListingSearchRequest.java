/*
 * Search request model whose fields Gson maps to the JSON keys named in the annotations and which
 * Parceler can parcel. The room helpers and getGuestsCount work on roomData, and clone copies the
 * room list and filter wrapper, so a copy's list can be changed without touching the original.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;
import com.valvaro.hotels.models.HotelFilterSortRequestWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelListingSearchRequest implements Cloneable {
    @SerializedName("offset") public int offset;
    @SerializedName("isModified") public Integer isFavouriteSearchModified;
    /**
     * Starts as an empty list so a new request can take rooms through addRoomData; the methods
     * below need it to be non-null.
     */
    @SerializedName("rooms") public List<HotelRoomData> roomData = new ArrayList<>();
    @SerializedName("cin") public long checkInTime;
    @SerializedName("id") public long placeId;
    @SerializedName("lon") public double lon;
    @SerializedName("title") public String title;
    @SerializedName("fsWrapper") public HotelFilterSortRequestWrapper filterSortWrapper;
    @SerializedName("type") public int placeType;
    @SerializedName("cout") public long checkOutTime;
    @SerializedName("subTitle") public String subtitle;
    @SerializedName("company") public Integer company;
    @SerializedName("listId") public Integer favouriteListId;
    @SerializedName("lat") public double lat;
    @SerializedName("fresh") public int isFresh;

    public void clearRoomData() {
        roomData.clear();
    }

    public void addRoomData(HotelRoomData roomData) {
        this.roomData.add(roomData);
    }

    /**
     * super.clone copies fields shallowly, so the room list and filter wrapper are replaced by
     * copies made by calling clone on each room and on the wrapper. A null entry in roomData
     * throws NullPointerException here.
     */
    @Override
    public HotelListingSearchRequest clone() throws CloneNotSupportedException {
        HotelListingSearchRequest copy = (HotelListingSearchRequest) super.clone();
        List<HotelRoomData> roomDataCopy = new ArrayList<>();
        for (HotelRoomData hotelRoomData : roomData) {
            roomDataCopy.add(hotelRoomData.clone());
        }
        if(copy.filterSortWrapper != null) {
            copy.filterSortWrapper = this.filterSortWrapper.clone();
        }
        copy.roomData = roomDataCopy;
        return copy;
    }

    /**
     * Adds each room's adult count to the size of its child list, so rooms (2 adults, 1 child) and
     * (1 adult, none) give 4. Every childData must be non-null.
     */
    public int getGuestsCount() {
        int adultCount = 0, childCount = 0;
        for (HotelRoomData hotelRoomData : roomData) {
            adultCount += hotelRoomData.adultCount;
            childCount += hotelRoomData.childData.size();
        }
        return adultCount + childCount;
    }
}
