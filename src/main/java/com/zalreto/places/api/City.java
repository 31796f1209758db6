/*
 * Gson model holding one city string read from the city key; toString returns that string, null
 * included.
 */
package com.zalreto.places.api;

import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("city")
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        return city;
    }
}
