package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the hotel listing. The "type" field picks the row: 1 a hotel card, 2 a banner, 3 the
 * loader that the adapter appends while the next page loads.
 */
public class HotelListingItemData {
    public static final int TYPE_CARD = 1;
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_LOADER = 3;

    @SerializedName("type")
    public int type;
}
