/*
 * Gson-mapped image settings (type, suffix, base and device type) plus a list of booking metadata,
 * shown as a list item of type 4.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageConfigItem extends BaseItem {

    @SerializedName("imgType")
    public String imageType;

    @SerializedName("tSuffix")
    public String suffix;

    @SerializedName("imgBase")
    public String imageBase;

    @SerializedName("deviceType")
    public String deviceType;

    /**
     * Null when the bookings key is absent from the JSON.
     */
    @SerializedName("bookings")
    public List<HotelBookingMetadata> bookings;

    @Override
    public int getItemType() {
        return 4;
    }
}
