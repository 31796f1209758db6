/*
 * Gson maps the JSON data array to slots, each holding a type string and an integer position.
 */
package com.valvaro.bus.models.landing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Maps the Home Page layout structure.
 */
public class BusLandingLayout {

    @SerializedName("data")
    public List<BusLandingSlot> items;

    public static class BusLandingSlot {

        @SerializedName("type")
        public String type;

        @SerializedName("position")
        public int position;
    }

}
