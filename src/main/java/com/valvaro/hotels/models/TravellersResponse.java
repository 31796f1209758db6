/*
 * Gson target holding the travellers array as HotelTravellerData entries.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TravellersResponse {

    @SerializedName("travellers")
    public List<HotelTravellerData> travellers;

}
