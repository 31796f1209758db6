/*
 * Gson model of a coordinate pair read from the keys latitude and longitude, not lat and lng. Both
 * are boxed Doubles, so either is null when its key is absent.
 */
package com.zalreto.places.api;

import com.google.gson.annotations.SerializedName;

public class LatLng2 {

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
