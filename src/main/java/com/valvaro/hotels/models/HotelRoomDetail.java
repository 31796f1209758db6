/*
 * Describes one room as Gson reads it from JSON: title, type, amenities, gallery images and the
 * room options listed under the key room, plus a transient flag that Gson skips and the Parcel
 * wrapper does not write.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;
import com.valvaro.hotels.mvp.model.HotelAmenitiesData;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelRoomDetail {

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    @SerializedName("amenities")
    public List<HotelAmenitiesData> amenities;

    @SerializedName("images")
    public List<HotelGalleryImageData> images;

    @SerializedName("room")
    public List<HotelRoomOption> roomOptionList;

    public transient boolean isMoreOptionsClicked;
}
